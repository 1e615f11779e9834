/*
 * Defines a boolean test on one value, with combinators that build new predicates from existing
 * ones and a factory for equality tests.
 */
package com.misaza.zhongnengpower.utils.stream;

import java.util.Objects;

/**
 *  判断：返回值为boolean
 */
@FunctionalInterface
public interface Predicate<T> {

    //接口中唯一的抽象方法
    boolean test(T t);

    //接口中的默认方法
    default Predicate<T> and(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        // Uses && to short-circuit, so other.test is never called when this test returns false.
        return (t) -> test(t) && other.test(t);
    }

    //接口中的默认方法
    default Predicate<T> negate() {
        // Wraps this test and inverts its result for every input.
        return (t) -> !test(t);
    }

    //接口中的默认方法
    default Predicate<T> or(Predicate<? super T> other) {
        Objects.requireNonNull(other);
        // Uses || to short-circuit, so other.test runs only when this test returns false.
        return (t) -> test(t) || other.test(t);
    }

    //接口中的静态方法
    static <T> Predicate<T> isEqual(Object targetRef) {
        // A null target matches only null values; otherwise the target's equals is called, so
        // isEqual("a") matches "a" but not null.
        return (null == targetRef)
                ? Objects::isNull
                : object -> targetRef.equals(object);
    }
}
