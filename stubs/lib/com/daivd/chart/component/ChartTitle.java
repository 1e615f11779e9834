// Stand-in for the chart title of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.component;

import android.graphics.Color;

import com.daivd.chart.data.style.FontStyle;

/**
 * Settings of the chart's title. The stand-in keeps them and draws nothing.
 */
public class ChartTitle {
    private final FontStyle fontStyle = new FontStyle(12, Color.BLACK);
    private int direction;
    private float percent;

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public FontStyle getFontStyle() {
        return fontStyle;
    }
}
