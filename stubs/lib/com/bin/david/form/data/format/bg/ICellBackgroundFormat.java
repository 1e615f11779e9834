// Stand-in for ICellBackgroundFormat of the com.bin.david.form table library; own code written from
// its callers.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Gives each content cell its text colour (0 for the default) and draws its background.
 */
public interface ICellBackgroundFormat<T> {
    int getTextColor(T t);

    void drawBackground(Canvas canvas, Rect rect, T t, Paint paint);
}
