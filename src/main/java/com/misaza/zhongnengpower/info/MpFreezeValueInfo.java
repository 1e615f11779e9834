/*
 * Holds one frozen reading of a measurement point as plain fields; nothing is checked or derived,
 * so each getter returns null until its setter runs.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

/**
 * One frozen meter reading of a measurement point.
 */
public class MpFreezeValueInfo {

    private String dataDate;//日期
    private Integer id;//测量点ID
    private String qc;//质量码
    /**
     * BigDecimal keeps the reading's decimal digits exact, with no binary rounding.
     */
    private BigDecimal r;//冻结表码

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQc() {
        return qc;
    }

    public void setQc(String qc) {
        this.qc = qc;
    }

    public BigDecimal getR() {
        return r;
    }

    public void setR(BigDecimal r) {
        this.r = r;
    }
}
