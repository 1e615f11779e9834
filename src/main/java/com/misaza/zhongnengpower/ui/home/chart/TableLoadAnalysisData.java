/*
 * Holds one row of an eight-column SmartTable for load analysis: date, time, metering point name
 * and id, then growth amount, growth rate, the day's load and the previous day's load. The class
 * only stores what it is given and computes nothing itself, so the growth figures must be filled
 * in by the caller alongside the two loads they relate to.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.math.BigDecimal;

@SmartTable(name = "TableLoadAnalysisData")
public class TableLoadAnalysisData {
    @SmartColumn(id = 1, name = "日期")
    private String dataDate;
    @SmartColumn(id = 2, name = "时间")
    private String time;
    @SmartColumn(id = 3, name = "计量点名称")
    private String mpName;
    @SmartColumn(id = 4, name = "计量点id")
    private Integer mpId;
    /**
     * The growth amount and rate are stored, not derived from thisDayLoad and lastDayLoad, so
     * setting either load leaves them unchanged; loads of 120 and 100, for example, still need an
     * amount of 20 set separately.
     */
    @SmartColumn(id = 5, name = "增长量")
    private BigDecimal increasement;
    @SmartColumn(id = 6, name ="增长率")
    private BigDecimal increaseRate;
    @SmartColumn(id = 7, name ="当日负荷")
    private BigDecimal thisDayLoad;
    @SmartColumn(id =8 ,name ="上日负荷")
    private BigDecimal lastDayLoad;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getMpName() {
        return mpName;
    }

    public void setMpName(String mpName) {
        this.mpName = mpName;
    }

    public Integer getMpId() {
        return mpId;
    }

    public void setMpId(Integer mpId) {
        this.mpId = mpId;
    }

    public BigDecimal getIncreasement() {
        return increasement;
    }

    public void setIncreasement(BigDecimal increasement) {
        this.increasement = increasement;
    }

    public BigDecimal getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(BigDecimal increaseRate) {
        this.increaseRate = increaseRate;
    }

    public BigDecimal getThisDayLoad() {
        return thisDayLoad;
    }

    public void setThisDayLoad(BigDecimal thisDayLoad) {
        this.thisDayLoad = thisDayLoad;
    }

    public BigDecimal getLastDayLoad() {
        return lastDayLoad;
    }

    public void setLastDayLoad(BigDecimal lastDayLoad) {
        this.lastDayLoad = lastDayLoad;
    }
}
