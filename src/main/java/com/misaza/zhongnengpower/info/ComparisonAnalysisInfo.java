/*
 * Holds one measurement point's energy comparison for a date: a base-period and a
 * comparison-period value, each with its own quality code string, plus a growth amount and a rate.
 * Each field is set on its own, and no value is derived here, so changing baseEnergy leaves
 * increasement and increaseRate as they were. The mpId and mpName pair matches the one carried by
 * CurveTableCodeInfo, FailureListInfo and LoadAnalysisInfo.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class ComparisonAnalysisInfo {

    /**
     * The energy amounts and rates are BigDecimal so decimal values keep their scale. The quality
     * codes are kept as raw strings and are never interpreted here.
     */
    private BigDecimal baseEnergy;// 基期用能
    private String baseEnergyQC; //基期电量数据质量码
    private BigDecimal comparisonEnergy;//同期用能
    private String comparisonEnergyQC;//同期用能数据质量码
    private String dataDate;//日期
    private BigDecimal increaseRate;//环比增幅
    private BigDecimal increasement;//增长
    private Integer mpId;
    private String mpName;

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
