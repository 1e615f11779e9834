/*
 * Row model for a SmartTable grid: each instance is one row, and the four annotated fields become
 * the columns time, metering point name, metering point id and total load, with ids 1 to 4 setting
 * their order.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.math.BigDecimal;

@SmartTable(name = "TableCurveTableCodeData")
public class TableCurveTableCode {
    @SmartColumn(id = 1, name = "时间")
    private String time;
    @SmartColumn(id = 2, name = "计量点名称")
    private String mpName;
    @SmartColumn(id = 3, name = "计量点id")
    private Integer mpId;
    /**
     * BigDecimal keeps the load value exact; the accessors below are plain get/set pairs with no
     * checks, so a null is stored as given.
     */
    @SmartColumn(id = 4, name = "总负荷")
    private BigDecimal energy;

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
