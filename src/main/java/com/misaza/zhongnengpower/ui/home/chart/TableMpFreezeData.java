/*
 * Row model for a SmartTable of frozen readings per metering point: date, metering point id,
 * quality code and frozen register value, all held as strings behind plain accessors.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name = "MpFreezeDataTable")
public class TableMpFreezeData {
    /**
     * The date column is read from the field data, and the metering point id is text here rather
     * than the Integer used by the other row models.
     */
    @SmartColumn(id = 1, name = "日期")
    private String data;
    @SmartColumn(id = 2, name = "计量点id")
    private String mpId;
    @SmartColumn(id = 3, name = "质量码")
    private String qc;
    @SmartColumn(id = 4, name = "冻结表码")
    private String r;

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getQc() {
        return qc;
    }

    public void setQc(String qc) {
        this.qc = qc;
    }
}
