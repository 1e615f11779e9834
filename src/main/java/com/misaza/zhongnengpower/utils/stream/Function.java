package com.misaza.zhongnengpower.utils.stream;

/**
 * 函数：有入参有返回值
 */
@FunctionalInterface
public interface Function<T, R> {
    /**
     * Applies this function to the given argument.
     *
     * @param t the function argument
     * @return the function result
     */
    R apply(T t);
}
