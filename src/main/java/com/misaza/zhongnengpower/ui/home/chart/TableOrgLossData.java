/*
 * Each instance fills one row of a SmartTable of loss figures by date, with five columns: supply
 * in, loss, supply out and loss rate after the date. All values are strings, so the table shows
 * them exactly as set and nothing is computed or formatted here.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

@SmartTable(name= "OrgLossDataTable")
public class TableOrgLossData {
    @SmartColumn(id = 1, name = "日期")
    private String data;
    @SmartColumn(id = 2, name = "供入量")
    private String supplyAmount;
    @SmartColumn(id = 3, name = "损耗量")
    private String loss;
    @SmartColumn(id = 4, name = "供出量")
    private String supply;
    /**
     * The rate is not derived from the amounts; supplies of 100 in and 95 out imply a loss of 5,
     * but loss and rate must both be set by the caller.
     */
    @SmartColumn(id = 5, name = "损耗率")
    private String attritionRate;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getSupplyAmount() {
        return supplyAmount;
    }

    public void setSupplyAmount(String supplyAmount) {
        this.supplyAmount = supplyAmount;
    }

    public String getLoss() {
        return loss;
    }

    public void setLoss(String loss) {
        this.loss = loss;
    }

    public String getSupply() {
        return supply;
    }

    public void setSupply(String supply) {
        this.supply = supply;
    }

    public String getAttritionRate() {
        return attritionRate;
    }

    public void setAttritionRate(String attritionRate) {
        this.attritionRate = attritionRate;
    }
}
