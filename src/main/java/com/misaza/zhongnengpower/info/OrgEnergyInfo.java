/*
 * Holds one organisation's energy use for one date as plain fields set and read through accessors;
 * no value is checked, so an unset field reads as null.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

/**
 * Energy used by one organisation on dataDate.
 */
public class OrgEnergyInfo {

    private String dataDate;//日期
    /**
     * BigDecimal keeps the energy exact; compare values with compareTo, since equals also compares
     * scale.
     */
    private BigDecimal energy;//用能
    private String orgId;//单位ID
    private String orgName;//单位名称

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

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }
}
