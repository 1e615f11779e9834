/*
 * Row model for a SmartTable comparing a metering point's energy for a date with a baseline:
 * growth amount and rate, the comparison energy and the base energy, each energy paired with its
 * own quality code, nine columns in id order. Values are only stored and returned; none of the
 * growth figures is computed from the energies.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.math.BigDecimal;

@SmartTable(name= "YoyAnalysisDataTable")
public class TableYoyAnalysisData {
    @SmartColumn(id = 1, name = "日期")
    private String dataDate;
    /**
     * Here the id column comes before the name, the reverse of the other row models, which place
     * the name at id 2 and the id at id 3.
     */
    @SmartColumn(id = 2, name = "计量点id")
    private Integer mpId;
    @SmartColumn(id = 3, name = "计量点名称")
    private String mpName;
    /**
     * Growth amount and rate are supplied by the caller; with a base of 100 and a comparison of
     * 110 the class will not itself produce an amount of 10, so both must be set to stay
     * consistent with the energy columns.
     */
    @SmartColumn(id = 4, name = "增长量")
    private BigDecimal increasement;
    @SmartColumn(id = 5, name = "增长率")
    private BigDecimal increaseRate;
    @SmartColumn(id = 6, name = "同比电量")
    private BigDecimal comparisonEnergy;
    @SmartColumn(id = 7, name = "同比质量码")
    private String comparisonEnergyQC;
    @SmartColumn(id = 8, name = "基准电量")
    private BigDecimal baseEnergy;
    @SmartColumn(id = 9, name = "基准质量码")
    private String baseEnergyQC;

    public BigDecimal getBaseEnergy() {
        return baseEnergy;
    }

    public void setBaseEnergy(BigDecimal baseEnergy) {
        this.baseEnergy = baseEnergy;
    }

    public String getBaseEnergyQC() {
        return baseEnergyQC;
    }

    public void setBaseEnergyQC(String baseEnergyQC) {
        this.baseEnergyQC = baseEnergyQC;
    }

    public BigDecimal getComparisonEnergy() {
        return comparisonEnergy;
    }

    public void setComparisonEnergy(BigDecimal comparisonEnergy) {
        this.comparisonEnergy = comparisonEnergy;
    }

    public String getComparisonEnergyQC() {
        return comparisonEnergyQC;
    }

    public void setComparisonEnergyQC(String comparisonEnergyQC) {
        this.comparisonEnergyQC = comparisonEnergyQC;
    }

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getIncreaseRate() {
        return increaseRate;
    }

    public void setIncreaseRate(BigDecimal increaseRate) {
        this.increaseRate = increaseRate;
    }

    public BigDecimal getIncreasement() {
        return increasement;
    }

    public void setIncreasement(BigDecimal increasement) {
        this.increasement = increasement;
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
