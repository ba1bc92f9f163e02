package com.sellefen.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Draws the audio data as vertical bars mirrored around a center line.
 */
public class LineBarVisualizer extends BaseVisualizer {
    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.WHITE);
        barCount = 50;
        barGap = 4;
        linePaint = new Paint();
        linePaint.setColor(Color.WHITE);
    }

    public float barCount;
    public final Paint linePaint;

    @Override
    public final void onDraw(Canvas canvas) {
        if (bytes != null) {
            float barWidth = getWidth() / barCount;
            // With 1024 values and barCount = 50, yStep is 20.48, so bar 1 reads bytes[21].
            float yStep = bytes.length / barCount;
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, linePaint);

            paint.setStrokeWidth((barWidth - barGap));
            paint.setColor(Color.GRAY);
            for (int i = 0; i < barCount; i++) {
                int sampleIndex = (int) Math.ceil(i * yStep);
                // With fewer values than bars, rounding up can reach bytes.length; such bars are
                // skipped.
                if (sampleIndex < bytes.length) {
                    // Integer math: |v| of 0 gives a quarter-height half-bar, 160 gives none, and
                    // above 160 neither loop draws.
                    int downy = getHeight() / 2 + getHeight() / 4 * (160 - Math.abs(bytes[sampleIndex])) / 160;
                    int upy = getHeight() / 2 - getHeight() / 4 * (160 - Math.abs(bytes[sampleIndex])) / 160;
                    float startx = (barWidth / 2) + (i * barWidth);
                    for (int j = upy; j < getHeight() / 2; j++) {
                        canvas.drawPoint(startx, j, paint);
                    }
                    for (int j = downy; j > getHeight() / 2; j--) {
                        canvas.drawPoint(startx, j, paint);
                    }
                }
            }
        } else return;

        super.onDraw(canvas);
    }

    public int barGap;

    /**
     * barGap follows the previous barCount, not the new one; density is clamped to 10..256, and above 256 barGap
     * becomes 0.
     */
    public void setDensity(float density) {
        if (barCount > 180) {
            barGap = 1;
            linePaint.setStrokeWidth(8);
        } else {
            barGap = 4;
        }
        barCount = density;
        if (density > 256) {
            barCount = 256;
            barGap = 0;
        } else if (density <= 10) {
            barCount = 10;
        }
        linePaint.setColor(Color.GRAY);
        linePaint.setStrokeWidth(2);
    }

}
