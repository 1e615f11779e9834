// Stand-in for IBackgroundFormat of the com.bin.david.form table library; own code written from its
// callers.
package com.bin.david.form.data.format.bg;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

/**
 * Draws the background of one table area, such as the column title row.
 */
public interface IBackgroundFormat {
    void drawBackground(Canvas canvas, Rect rect, Paint paint);
}
