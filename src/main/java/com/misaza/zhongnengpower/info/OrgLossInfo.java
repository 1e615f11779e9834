/*
 * Plain mutable holder for one record of an organisation's in, out and lose amounts with a
 * loseRate, keyed by orgId, name and a dataDate string. Every field starts null. Each setter
 * stores its value as given, and nothing here derives loseRate or lose from in and out, so whoever
 * fills the object must keep them consistent.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class OrgLossInfo {
    private String dataDate;
    private BigDecimal in;
    private BigDecimal lose;
    private BigDecimal loseRate;
    private String name;
    private String orgId;
    private BigDecimal out;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getIn() {
        return in;
    }

    public void setIn(BigDecimal in) {
        this.in = in;
    }

    public BigDecimal getLose() {
        return lose;
    }

    public void setLose(BigDecimal lose) {
        this.lose = lose;
    }

    public BigDecimal getLoseRate() {
        return loseRate;
    }

    public void setLoseRate(BigDecimal loseRate) {
        this.loseRate = loseRate;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public BigDecimal getOut() {
        return out;
    }

    public void setOut(BigDecimal out) {
        this.out = out;
    }
}
