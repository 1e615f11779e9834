/*
 * Defines a one-argument action that returns nothing, plus andThen, which joins two actions into
 * one that runs them in order on the same input.
 */
package com.misaza.zhongnengpower.utils.stream;

import java.util.Objects;

/**
 *  消费者：只有入参，没有返回值
 */
@FunctionalInterface
public interface Consumer<T> {

    //接口中唯一的抽象方法
    void accept(T t);

    //接口中的默认方法
    default Consumer<T> andThen(Consumer<? super T> after) {
        // Checked here so that a null "after" fails right away, not later when the combined action
        // runs.
        Objects.requireNonNull(after);
        // Runs this action first and then "after" on the same t; if accept throws, "after" is
        // skipped.
        return (T t) -> {
            accept(t);
            after.accept(t);
        };
    }
}
