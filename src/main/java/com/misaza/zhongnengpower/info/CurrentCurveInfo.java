package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

/**
 * One point of a current or voltage curve: the three phase values at dataDate.
 */
public class CurrentCurveInfo {

    private String dataDate;//日期
    private BigDecimal a;//A相
    private BigDecimal b;//B相
    private BigDecimal c;//C相

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getA() {
        return a;
    }

    public void setA(BigDecimal a) {
        this.a = a;
    }

    public BigDecimal getB() {
        return b;
    }

    public void setB(BigDecimal b) {
        this.b = b;
    }

    public BigDecimal getC() {
        return c;
    }

    public void setC(BigDecimal c) {
        this.c = c;
    }
}
