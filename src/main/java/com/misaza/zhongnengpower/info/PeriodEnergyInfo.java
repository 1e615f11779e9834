/*
 * Plain mutable holder for one measurement point's active and reactive energy with a rate, keyed
 * by mpId, mpName and a dataDate string. Every field starts null. Each setter stores its value as
 * given, and rate is not calculated from the two energies in this class.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class PeriodEnergyInfo {
    private BigDecimal activeEnergy;
    private String dataDate;
    private Integer mpId;
    private String mpName;
    private BigDecimal rate;
    private BigDecimal reactiveEnergy;

    public BigDecimal getActiveEnergy() {
        return activeEnergy;
    }

    public void setActiveEnergy(BigDecimal activeEnergy) {
        this.activeEnergy = activeEnergy;
    }

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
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

    public BigDecimal getReactiveEnergy() {
        return reactiveEnergy;
    }

    public void setReactiveEnergy(BigDecimal reactiveEnergy) {
        this.reactiveEnergy = reactiveEnergy;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }
}
