package com.misaza.zhongnengpower.ui.home.adapter;

/**
 * One row of HomePickOverseeAdapter: a title, the total count, the success rate and the number
 * of successes, all as display text.
 */
public class EnergyUseDetailsDate {

    private String title;
    private String allNum;
    private String successRate;
    private String numberOfSuccesses;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAllNum() {
        return allNum;
    }

    public void setAllNum(String allNum) {
        this.allNum = allNum;
    }

    public String getSuccessRate() {
        return successRate;
    }

    public void setSuccessRate(String successRate) {
        this.successRate = successRate;
    }

    public String getNumberOfSuccesses() {
        return numberOfSuccesses;
    }

    public void setNumberOfSuccesses(String numberOfSuccesses) {
        this.numberOfSuccesses = numberOfSuccesses;
    }
}
