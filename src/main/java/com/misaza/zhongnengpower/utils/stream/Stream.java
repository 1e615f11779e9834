package com.misaza.zhongnengpower.utils.stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 自定义Stream流
 * 中间操作(map,filter,sorted,distinct)返回一个新的流
 */
public class Stream<T> {
    /**
     * 存储要遍历的集合
     */
    protected Iterable<T> iterable;

    /**
     * of方法
     *
     * @param iterable : Iterable集合
     * @param <T>      : T类型
     */
    public static <T> Stream<T> of(Iterable<T> iterable) {
        // Wraps the given Iterable directly; nothing is read until an operation iterates it.
        return new Stream<>(iterable);
    }

    /**
     * 重载的of方法
     *
     * @param items : 数组对象
     * @param <T>   : 数组对象的泛型T
     */
    public static <T> Stream<T> of(T[] items) {
        // Arrays.asList gives a fixed-size view backed by the array, so later writes to the array
        // show up in this stream.
        return of(Arrays.asList(items));
    }

    /**
     * 构造器
     */
    public Stream(Iterable<T> iterable) {
        this.iterable = iterable;
    }

    /**
     * map：入参为映射函数，返回一个新的Stream流
     */
    public <R> Stream<R> map(Function<? super T, ? extends R> f) {
        // Fills the new list right away, calling f exactly once for each element, in iteration
        // order.
        List<R> list = new ArrayList<>();
        for (T t : iterable) {
            list.add(f.apply(t));
        }
        return of(list);
    }

    /**
     * filter：入参为判断条件，返回一个新的Stream流
     */
    public Stream<T> filter(Predicate<? super T> f) {
        // Keeps elements in their original order; an empty result still produces a Stream wrapping
        // an empty list.
        List<T> list = new ArrayList<>();
        for (T t : iterable) {
            if (f.test(t)) {
                list.add(t);
            }
        }
        return of(list);
    }

    /**
     * forEach：入参为消费者，返回该Stream流对象
     */
    public Stream<T> forEach(Consumer<? super T> action) {
        // Runs the action on every element immediately and returns the same stream, so more calls
        // can be chained on the unchanged source.
        for (T t : iterable) {
            action.accept(t);
        }
        return this;
    }

    /**
     * count统计量
     */
    public long count() {
        // Counts by walking the whole iterable, so the cost is linear even when the source knows
        // its size.
        long result = 0L;
        for (T ignored : iterable) {
            result++;
        }
        return result;
    }

    /**
     * sort排序
     */
    public Stream<T> sorted(Comparator<? super T> comparator) {
        // Sorts a fresh copy, so the source collection keeps its order.
        List<T> data = this.toList();
        // Collections.sort is stable, so elements the comparator treats as equal keep their
        // relative order.
        Collections.sort(data, comparator);
        return of(data);
    }

    /**
     * distinct:去重
     */
    public Stream<T> distinct() {
        // Removes duplicates through equals and hashCode in a HashSet, so the resulting order is
        // not the source order; calling sorted afterwards restores a defined order.
        return of(this.toSet());
    }

    /**
     * 将集合转换成List
     */
    public List<T> toList() {
        // Each call returns a new ArrayList, so changing it never affects the source.
        List<T> result = new ArrayList<>();
        for (T t : iterable) {
            result.add(t);
        }
        return result;
    }

    /**
     * 将集合转换成Set
     */
    public Set<T> toSet() {
        // Later duplicates are dropped by HashSet.add, which keeps the first equal element it saw.
        Set<T> result = new HashSet<>();
        for (T t : iterable) {
            result.add(t);
        }
        return result;
    }

    /**
     * 将集合转换成数组对象
     */
    public Object[] toArray() {
        // Returns an Object[] rather than T[]; use the overload below to get a typed array.
        return this.toList().toArray();
    }

    /**
     * 将集合转换成数组对象
     */
    public T[] toArray(IntFunction<T[]> arrayConstructor) {
        List<T> temp = this.toList();
        // Asks the caller for an array of exactly size elements, for example String[]::new with 3
        // elements gives new String[3], which is then filled by index.
        T[] result = arrayConstructor.apply(temp.size());
        for (int i = 0; i < temp.size(); ++i) {
            result[i] = temp.get(i);
        }
        return result;
    }
}
