package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

/**
 * One point of a load curve: the three phase loads and their total at time. The total is stored
 * as received, not summed here.
 */
public class LoadCurveInfo {

    private String time;//时间
    private BigDecimal a;//A相
    private BigDecimal b;//B相
    private BigDecimal c;//C相
    private BigDecimal sum;//总

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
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

    public BigDecimal getSum() {
        return sum;
    }

    public void setSum(BigDecimal sum) {
        this.sum = sum;
    }
}
