package com.misaza.zhongnengpower.info;

import java.util.List;

/**
 * One page of a paged response.
 */
public class PageInfo<T> {

    private List<T> records;//当前页记录

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }
}
