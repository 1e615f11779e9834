package com.misaza.zhongnengpower.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

public class StringUtil {

    /**
     * True for null and for the empty string; a string of spaces is not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Indents a JSON text for reading, keeping the order of its keys. Text that is not JSON throws.
     */
    public static String jsonFormat(String json) {
        return JSON.toJSONString(JSON.parse(json, Feature.OrderedField), SerializerFeature.PrettyFormat,
                SerializerFeature.WriteMapNullValue);
    }

    /**
     * Appends the entries as URL-encoded key=value pairs, after "?" or, when the url already has a
     * query, after "&". A null value is sent as an empty string.
     */
    public static String addQueryString(String url, Map<String, ?> params) {
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char separator = url.contains("?") ? '&' : '?';
        try {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                Object value = entry.getValue();
                sb.append(separator)
                        .append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=')
                        .append(URLEncoder.encode(value == null ? "" : String.valueOf(value), "UTF-8"));
                separator = '&';
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }
}
