// Stand-in for LineData of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.data;

import java.util.List;

/**
 * One plotted series: its name, unit, colour and one y value per x-axis label.
 */
public class LineData {
    private final String name;
    private final String unit;
    private final int direction;
    private final int color;
    private final List<Double> chartYDataList;

    public LineData(String name, String unit, int color, List<Double> chartYDataList) {
        this(name, unit, 0, color, chartYDataList);
    }

    /**
     * direction names the axis that scales this series; the four-argument form leaves it 0.
     */
    public LineData(String name, String unit, int direction, int color, List<Double> chartYDataList) {
        this.name = name;
        this.unit = unit;
        this.direction = direction;
        this.color = color;
        this.chartYDataList = chartYDataList;
    }
}
