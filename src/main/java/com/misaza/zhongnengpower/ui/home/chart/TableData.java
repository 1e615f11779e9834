/*
 * Row type for the SmartTable library, which reads the SmartColumn annotations to build the
 * table's columns and their header text. Every value is a String, so numbers must be formatted
 * before they are set.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * One row per instance. SmartColumn ids 1 to 4 set the column order: date, number, unit, energy.
 */
@SmartTable(name = "TableData")
public class TableData {

    /**
     * The date is shown as given; no format is enforced here.
     */
    @SmartColumn(id = 1, name = "日期")
    private String date;
    @SmartColumn(id = 2, name = "编号")
    private String number;
    @SmartColumn(id = 3, name = "单位")
    private String unit;
    /**
     * Kept as text, so sorting or summing this column needs parsing first.
     */
    @SmartColumn(id = 4, name = "用能")
    private String useEnergy;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUseEnergy() {
        return useEnergy;
    }

    public void setUseEnergy(String useEnergy) {
        this.useEnergy = useEnergy;
    }
}
