package com.misaza.zhongnengpower.ui.home.adapter;

/**
 * One row of HomeUseEnergyAnalyzeAdapter: a period title, its total and its average, as display
 * text.
 */
public class TotalRecordDate {

    private String title;
    private String allNum;
    private String averageValueData;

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

    public String getAverageValueData() {
        return averageValueData;
    }

    public void setAverageValueData(String averageValueData) {
        this.averageValueData = averageValueData;
    }
}
