package com.misaza.zhongnengpower.utils.stream;

/**
 * 函数：有入参有返回值
 */
@FunctionalInterface
public interface IntFunction<R> {
    /**
     * Applies this function to the given argument.
     *
     * @param value the function argument
     * @return the function result
     */
    R apply(int value);
}
