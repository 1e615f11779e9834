/*
 * Plain mutable holder for one measurement point's energy split, keyed by mpId, mpName and a
 * dataDate string. It carries sharp, peak, flat and valley energies, a ratio for each, totalEnergy
 * and a qualityCode. Every field starts null and each setter stores its value unchecked. The class
 * does not compare the four period energies with totalEnergy, and it does not compute any ratio
 * from them. Any relation between these fields must therefore hold in whatever data fills the
 * object.
 */
package com.misaza.zhongnengpower.info;

import java.math.BigDecimal;

public class PeakAndValleyAnalysis {
    private String dataDate;
    private BigDecimal flatEnergy;
    private BigDecimal flatRatio;
    private Integer mpId;
    private String mpName;
    private BigDecimal peakEnergy;
    private BigDecimal peakRatio;
    /**
     * Kept as a String and never parsed here, so its meaning is whatever the source of the data
     * puts in it.
     */
    private String qualityCode;
    private BigDecimal sharpEnergy;
    private BigDecimal sharpRatio;
    private BigDecimal totalEnergy;
    private BigDecimal valleyEnergy;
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
