// Stand-in for the legend point shape of the com.daivd.chart library; own code written from its
// callers.
package com.daivd.chart.component;

import android.graphics.Canvas;
import android.graphics.Paint;

public class Point {
    /**
     * The stand-in draws no legend marks, so this leaves the canvas as it is.
     */
    public void drawPoint(Canvas canvas, float x, float y, float w, boolean isShowDefaultColor, Paint paint) {
    }
}
