// Stand-in for the axis base of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.component.axis;

import android.graphics.Color;

import com.daivd.chart.data.style.FontStyle;
import com.daivd.chart.data.style.LineStyle;

/**
 * Settings shared by the horizontal and vertical axes. The stand-in keeps them and draws nothing.
 */
public abstract class BaseAxis {
    private final LineStyle axisStyle = new LineStyle();
    private final FontStyle scaleStyle = new FontStyle(12, Color.BLACK);
    private final LineStyle gridStyle = new LineStyle();
    private int axisDirection;
    private boolean drawGrid;

    public void setAxisDirection(int axisDirection) {
        this.axisDirection = axisDirection;
    }

    public void setDrawGrid(boolean drawGrid) {
        this.drawGrid = drawGrid;
    }

    public LineStyle getAxisStyle() {
        return axisStyle;
    }

    /**
     * Style of the scale labels along the axis.
     */
    public FontStyle getScaleStyle() {
        return scaleStyle;
    }

    public LineStyle getGridStyle() {
        return gridStyle;
    }
}
