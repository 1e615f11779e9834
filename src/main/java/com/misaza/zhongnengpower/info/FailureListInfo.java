/*
 * Holds one failure row: the measurement point, the date, and the meter and terminal addresses.
 */
package com.misaza.zhongnengpower.info;

public class FailureListInfo {

    private String dataDate;//日期
    /**
     * Both addresses are kept as strings and are never parsed here.
     */
    private String meterAddr;//电能表规约表地址
    private Integer mpId;//测量点ID
    private String mpName;//测量点名称
    private String rtuAddr;//终端地址

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public String getMeterAddr() {
        return meterAddr;
    }

    public void setMeterAddr(String meterAddr) {
        this.meterAddr = meterAddr;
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

    public String getRtuAddr() {
        return rtuAddr;
    }

    public void setRtuAddr(String rtuAddr) {
        this.rtuAddr = rtuAddr;
    }
}
