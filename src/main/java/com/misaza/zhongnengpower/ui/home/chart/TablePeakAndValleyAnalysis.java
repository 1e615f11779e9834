/*
 * Row model for a SmartTable that splits a metering point's energy for a date into bands: flat,
 * peak, sharp and valley amounts, each with its share, plus total energy and a quality code,
 * thirteen columns in all. Each instance is one row; fields are set and read through plain
 * accessors, nothing is checked or derived, and a field left unset stays null.
 */
package com.misaza.zhongnengpower.ui.home.chart;

import com.bin.david.form.annotation.SmartColumn;
import com.bin.david.form.annotation.SmartTable;

import java.math.BigDecimal;

/**
 * Columns follow ids 1 to 13, so the quality code appears as column 8, between the peak pair and
 * the sharp pair rather than at the end.
 */
@SmartTable(name= "TablePeakAndValleyAnalysisData")
public class TablePeakAndValleyAnalysis {
    @SmartColumn(id = 1, name ="日期")
    private String dataDate;
    @SmartColumn(id = 2, name ="计量点名称")
    private String mpName;
    @SmartColumn(id =3 ,name = "计量点id")
    private Integer mpId;
    /**
     * Each band's energy and its share are separate stored values; the class does not divide
     * energy by total, so with a total of 200 and flat energy of 50 the caller must supply the
     * matching flat share itself.
     */
    @SmartColumn(id = 4, name = "平电量")
    private BigDecimal flatEnergy;
    @SmartColumn(id = 5, name = "平电量所占比重")
    private BigDecimal flatRatio;
    @SmartColumn(id = 6, name = "峰电量")
    private BigDecimal peakEnergy;
    @SmartColumn(id = 7, name = "峰电量所占比重")
    private BigDecimal peakRatio;
    @SmartColumn(id = 8, name = "质量码")
    private String qualityCode;
    @SmartColumn(id = 9, name = "尖电量")
    private BigDecimal sharpEnergy;
    @SmartColumn(id = 10, name = "尖电量所占比重")
    private BigDecimal sharpRatio;
    /**
     * Total energy is stored independently and never checked against the sum of the four bands;
     * setting bands of 50, 80, 20 and 50 leaves the total unchanged until setTotalEnergy is
     * called.
     */
    @SmartColumn(id = 11, name = "总电量")
    private BigDecimal totalEnergy;
    @SmartColumn(id = 12, name = "谷电量")
    private BigDecimal valleyEnergy;
    @SmartColumn(id = 13, name = "谷电量所占比重")
    private BigDecimal valleyRatio;

    public String getDataDate() {
        return dataDate;
    }

    public void setDataDate(String dataDate) {
        this.dataDate = dataDate;
    }

    public BigDecimal getFlatEnergy() {
        return flatEnergy;
    }

    public void setFlatEnergy(BigDecimal flatEnergy) {
        this.flatEnergy = flatEnergy;
    }

    public BigDecimal getFlatRatio() {
        return flatRatio;
    }

    public void setFlatRatio(BigDecimal flatRatio) {
        this.flatRatio = flatRatio;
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

    public BigDecimal getPeakEnergy() {
        return peakEnergy;
    }

    public void setPeakEnergy(BigDecimal peakEnergy) {
        this.peakEnergy = peakEnergy;
    }

    public BigDecimal getPeakRatio() {
        return peakRatio;
    }

    public void setPeakRatio(BigDecimal peakRatio) {
        this.peakRatio = peakRatio;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public BigDecimal getSharpEnergy() {
        return sharpEnergy;
    }

    public void setSharpEnergy(BigDecimal sharpEnergy) {
        this.sharpEnergy = sharpEnergy;
    }

    public BigDecimal getSharpRatio() {
        return sharpRatio;
    }

    public void setSharpRatio(BigDecimal sharpRatio) {
        this.sharpRatio = sharpRatio;
    }

    public BigDecimal getTotalEnergy() {
        return totalEnergy;
    }

    public void setTotalEnergy(BigDecimal totalEnergy) {
        this.totalEnergy = totalEnergy;
    }

    public BigDecimal getValleyEnergy() {
        return valleyEnergy;
    }

    public void setValleyEnergy(BigDecimal valleyEnergy) {
        this.valleyEnergy = valleyEnergy;
    }

    public BigDecimal getValleyRatio() {
        return valleyRatio;
    }

    public void setValleyRatio(BigDecimal valleyRatio) {
        this.valleyRatio = valleyRatio;
    }
}
