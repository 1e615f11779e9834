// Stand-in for the LineChart view of the com.daivd.chart library; own code written from its
// callers. It keeps the data and settings it is given and draws nothing.
package com.daivd.chart.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.daivd.chart.component.ChartTitle;
import com.daivd.chart.component.Legend;
import com.daivd.chart.component.axis.HorizontalAxis;
import com.daivd.chart.component.axis.VerticalAxis;
import com.daivd.chart.data.ChartData;
import com.daivd.chart.data.LineData;

public class LineChart extends View {
    private final Legend legend = new Legend();
    private final ChartTitle chartTitle = new ChartTitle();
    private final VerticalAxis leftVerticalAxis = new VerticalAxis();
    private final HorizontalAxis horizontalAxis = new HorizontalAxis();
    private ChartData<LineData> chartData;
    private int lineModel;
    private boolean zoom;
    private boolean showChartName = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setChartData(ChartData<LineData> chartData) {
        this.chartData = chartData;
    }

    /**
     * The data last given to setChartData, or null before the first call.
     */
    public ChartData<LineData> getChartData() {
        return chartData;
    }

    public void setLineModel(int lineModel) {
        this.lineModel = lineModel;
    }

    public void setZoom(boolean zoom) {
        this.zoom = zoom;
    }

    public void setShowChartName(boolean showChartName) {
        this.showChartName = showChartName;
    }

    /**
     * The stand-in draws nothing, so there is nothing to animate.
     */
    public void startChartAnim(int duration) {
    }

    public Legend getLegend() {
        return legend;
    }

    public ChartTitle getChartTitle() {
        return chartTitle;
    }

    public VerticalAxis getLeftVerticalAxis() {
        return leftVerticalAxis;
    }

    public HorizontalAxis getHorizontalAxis() {
        return horizontalAxis;
    }
}
