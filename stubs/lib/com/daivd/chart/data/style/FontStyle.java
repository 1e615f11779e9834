// Stand-in for FontStyle of the com.daivd.chart library; own code written from its callers.
package com.daivd.chart.data.style;

/**
 * Size (px) and colour of a chart text.
 */
public class FontStyle {
    private int textSize;
    private int textColor;

    public FontStyle(int textSize, int textColor) {
        this.textSize = textSize;
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
