/*
 * Holds one load comparison for a measurement point at a date and time: today's load, yesterday's
 * load, a growth amount and a growth rate. Every value is stored exactly as set, and nothing here
 * derives increasement or increaseRate from the two loads, so a caller that changes one load must
 * also set the growth fields itself. dataDate and time are plain strings that are never parsed
 * here.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class LoadAnalysisInfo {

    private String dataDate;//日期
    private BigDecimal increaseRate;//增幅
    private BigDecimal increasement;//增长
    /**
     * Both loads are BigDecimal, so decimal readings keep their scale and are not rounded through
     * floating point.
     */
    private BigDecimal lastDayLoad;//昨日负荷
    private Integer mpId;//测量点ID
    private String mpName;//测量点名称
    private BigDecimal thisDayLoad;//今日负荷
    private String time;//时间

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(BigDecimal increaseRate) {
        this.increaseRate = increaseRate;
    }

    public BigDecimal getIncreasement() {
        return increasement;
    }

    public void setIncreasement(BigDecimal increasement) {
        this.increasement = increasement;
    }

    public BigDecimal getLastDayLoad() {
        return lastDayLoad;
    }

    public void setLastDayLoad(BigDecimal lastDayLoad) {
        this.lastDayLoad = lastDayLoad;
    }

    public Integer getMpId() {
        return mpId;
    }

    public void setMpId(Integer mpId) {
        this.mpId = mpId;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public BigDecimal getThisDayLoad() {
        return thisDayLoad;
    }

    public void setThisDayLoad(BigDecimal thisDayLoad) {
        this.thisDayLoad = thisDayLoad;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
