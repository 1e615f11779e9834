/*
 * Holds one date's success statistics: failure, success and total counts, plus a success rate.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class AreaSuccessRateInfo {

    private String dataDate;  //日期
    private Integer failureNum;//失败数
    private Integer successNum;//成功数
    /**
     * Stored as given: nothing here recomputes it from successNum and totalNum, and nothing checks
     * that failureNum plus successNum equals totalNum.
     */
    private BigDecimal successRate;//成功率
    private Integer totalNum;//总数


    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public Integer getFailureNum() {
        return failureNum;
    }

    public void setFailureNum(Integer failureNum) {
        this.failureNum = failureNum;
    }

    public Integer getSuccessNum() {
        return successNum;
    }

    public void setSuccessNum(Integer successNum) {
        this.successNum = successNum;
    }

    public BigDecimal getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(BigDecimal successRate) {
        this.successRate = successRate;
    }

    public Integer getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(Integer totalNum) {
        this.totalNum = totalNum;
    }
}
