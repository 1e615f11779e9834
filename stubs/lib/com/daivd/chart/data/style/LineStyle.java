// Stand-in for the line style object of the com.daivd.chart library (axis and grid lines); own code
// written from its callers.
package com.daivd.chart.data.style;

import android.content.Context;
import android.graphics.PathEffect;

/**
 * Width (px), colour and path effect of a chart line. The setters return this so that they chain.
 */
public class LineStyle {
    private float width;
    private int color;
    private PathEffect effect;

    /**
     * Sets the width in dp, kept in pixels for the context's screen density.
     */
    public LineStyle setWidth(Context context, int dp) {
        this.width = dp * context.getResources().getDisplayMetrics().density;
        return this;
    }

    public LineStyle setColor(int color) {
        this.color = color;
        return this;
    }

    public LineStyle setEffect(PathEffect effect) {
        this.effect = effect;
        return this;
    }
}
