// Stand-in for ChartData of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.data;

import java.util.List;

/**
 * The data of one chart: its name, the x-axis labels and one entry per plotted series.
 */
public class ChartData<T> {
    private final String chartName;
    private final List<String> charXDataList;
    private final List<T> columnDataList;

    public ChartData(String chartName, List<String> charXDataList, List<T> columnDataList) {
        this.chartName = chartName;
        this.charXDataList = charXDataList;
        this.columnDataList = columnDataList;
    }
}
