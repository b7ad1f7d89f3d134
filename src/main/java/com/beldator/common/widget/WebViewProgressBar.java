/*
 * Draws a thin bar from the left edge whose length is a percentage of the view width, in the app's
 * primary color; setProgress stores the percentage and triggers a repaint through onDraw.
 */
package com.beldator.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.beldator.common.R;

public class WebViewProgressBar extends View {
    private Paint paint;
    private int progress = 1;
    /**
     * Pixel value used both as the stroke width and as the bottom edge of the drawn rectangle.
     */
    private static final int barHeight = 5;
    private static final int[] emptyIntArray = new int[0];

    public WebViewProgressBar(Context context) {
        super(context);
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.colorPrimary));
    }

    public WebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.DITHER_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(barHeight);
        paint.setAntiAlias(true);
        paint.setColor(context.getResources().getColor(R.color.colorPrimary));
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Multiplying before dividing keeps integer precision: a 1080 px wide view at progress 1
        // gives 1080 * 1 / 100 = 10 px, where dividing first would give 0.
        canvas.drawRect(0,0,getWidth() * progress / 100,barHeight,paint);
    }
}
