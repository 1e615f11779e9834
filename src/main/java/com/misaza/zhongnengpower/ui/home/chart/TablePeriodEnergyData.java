/*
 * One row of a four-column SmartTable of active energy per metering point and date, with ids 1 to
 * 4 ordering the columns; values are returned as set, and BigDecimal keeps the energy exact where
 * a double could round it.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.math.BigDecimal;

@SmartTable(name= "TablePeriodEnergyData")
public class TablePeriodEnergyData {
    /**
     * Name and id are separate columns, so the table shows both; neither is looked up from the
     * other, and each must be set on its own.
     */
    @SmartColumn(id =1 , name = "日期")
    private String dataDate;
    @SmartColumn(id =2,name = "计量点名称")
    private String mpName;
    @SmartColumn(id =3,name = "计量点id")
    private Integer mpId;
    @SmartColumn(id =4,name = "有功电量")
    private BigDecimal activeEnergy;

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
}
