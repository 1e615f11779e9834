/*
 * Row type for the SmartTable library with four annotated String columns, ordered by id and headed
 * by name; it has the columns of TableElectricData without the total.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

/**
 * One row per instance: the date and the three phase values, as display text.
 */
@SmartTable(name = "TableElectricData2")
public class TableElectricData2 {

    @SmartColumn(id = 1, name = "时间")
    private String time;
    @SmartColumn(id = 2, name = "A相")
    private String aPhase;
    @SmartColumn(id = 3, name = "B相")
    private String bPhase;
    @SmartColumn(id = 4, name = "C相")
    private String cPhase;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The lower-case getaPhase form lets JavaBeans introspection map this accessor to the field
     * aPhase.
     */
    public String getaPhase() {
        return aPhase;
    }

    public void setaPhase(String aPhase) {
        this.aPhase = aPhase;
    }

    public String getbPhase() {
        return bPhase;
    }

    public void setbPhase(String bPhase) {
        this.bPhase = bPhase;
    }

    public String getcPhase() {
        return cPhase;
    }

    public void setcPhase(String cPhase) {
        this.cPhase = cPhase;
    }
}
