/*
 * Holds one point of an energy curve: a total energy amount for a measurement point at a given
 * date and time.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class CurveTableCodeInfo {

    private String dataDate;//日期
    private BigDecimal energy;//总电量
    private Integer mpId;//测量点ID
    private String mpName;//测量点名称
    /**
     * dataDate and time are separate strings that are never parsed or combined here, so any format
     * check falls to whoever reads them.
     */
    private String time;//时间

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getEnergy() {
        return energy;
    }

    public void setEnergy(BigDecimal energy) {
        this.energy = energy;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

}
