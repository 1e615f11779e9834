// Stand-in for the legend of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.component;

import com.daivd.chart.data.style.FontStyle;

/**
 * Settings of the legend that names each series. The stand-in keeps them and draws nothing.
 */
public class Legend {
    private final Point point = new Point();
    private int direction;
    private float percent;
    private FontStyle fontStyle;

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public Point getPoint() {
        return point;
    }

    public void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }
}
