/*
 * One instance is one row of the SmartTable titled FailureListDataTable, with five columns in id
 * order: date, metering point name and id, meter address and terminal address. Values pass through
 * unchecked getters and setters, so a field left unset stays null.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "FailureListDataTable")
public class TableFailureListData {
    @SmartColumn(id = 1, name = "日期")
    private String dataDate;
    @SmartColumn(id = 2, name = "计量点名称")
    private String mpName;
    @SmartColumn(id = 3, name = "计量点id")
    private Integer mpId;
    /**
     * Both addresses are plain strings and are shown exactly as set, with no numeric parsing or
     * formatting.
     */
    @SmartColumn(id = 4, name = "表记地址")
    private String meterAddr;
    @SmartColumn(id = 5 ,name = "终端地址")
    private String rtuAddr;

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
