package com.misaza.zhongnengpower.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tools {

    /**
     * Returns the trimmed text of the field, or throws an Exception whose message names the field
     * when that text is empty, e.g. "手机号不能为空".
     */
    public static String checkString(EditText editText, String name) throws Exception {
        String text = editText.getText().toString().trim();
        if (text.isEmpty()) {
            throw new Exception(name + "不能为空");
        }
        return text;
    }

    /**
     * The element at index, or null when the list is null or the index is outside it.
     */
    public static <T> T safeGet(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /**
     * The first value that is not null, or null when all are.
     */
    @SafeVarargs
    public static <T> T getNotNull(T... values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Copies source into a new instance of clazz. A Map goes into a Map of the asked class with its
     * values unchanged (a File stays a File); any other object is converted through JSON.
     */
    @SuppressWarnings("unchecked")
    public static <T> T copy(Object source, Class<T> clazz) {
        if (source == null) {
            return null;
        }
        if (source instanceof Map && Map.class.isAssignableFrom(clazz)) {
            try {
                Map<Object, Object> target = (Map<Object, Object>) clazz.getDeclaredConstructor().newInstance();
                target.putAll((Map<?, ?>) source);
                return (T) target;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(e);
            }
        }
        return JSON.parseObject(JSON.toJSONString(source), clazz);
    }

    /**
     * The numbers as doubles, in the same order.
     */
    public static List<Double> parseDouble(List<? extends Number> numbers) {
        List<Double> list = new ArrayList<>();
        for (Number number : numbers) {
            list.add(number.doubleValue());
        }
        return list;
    }

    /**
     * Runs the task on the main thread after delayMillis.
     */
    public static void postDelayed(long delayMillis, Runnable runnable) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }
}
