package com.sellefen.chibde.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import f3.b_2;

/**
 * Draws the audio data as vertical bars mirrored around a center line.
 */
public class LineBarVisualizer extends b_2 {
    public LineBarVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        z = new Paint();
        z.setColor(Color.WHITE);
        C = 50;
        D = 4;
        B = new Paint();
        B.setColor(Color.WHITE);
    }

    public float C;
    public final Paint B;

    @Override
    public final void onDraw(Canvas canvas) {
        if (y != null) {
            float width = getWidth() / C;
            // With 1024 values and C = 50, yStep is 20.48, so bar 1 reads y[21].
            float yStep = y.length / C;
            canvas.drawLine(0, getHeight() / 2, getWidth(), getHeight() / 2, B);

            z.setStrokeWidth((width - D));
            z.setColor(Color.GRAY);
            for (int i = 0; i < C; i++) {
                int aid = (int) Math.ceil(i * yStep);
                // With fewer values than bars, rounding up can reach y.length; such bars are
                // skipped.
                if (aid < y.length) {
                    // Integer math: |v| of 0 gives a quarter-height half-bar, 160 gives none, and
                    // above 160 neither loop draws.
                    int downy = getHeight() / 2 + getHeight() / 4 * (160 - Math.abs(y[aid])) / 160;
                    int upy = getHeight() / 2 - getHeight() / 4 * (160 - Math.abs(y[aid])) / 160;
                    float startx = (width / 2) + (i * width);
                    for (int j = upy; j < getHeight() / 2; j++) {
                        canvas.drawPoint(startx, j, z);
                    }
                    for (int j = downy; j > getHeight() / 2; j--) {
                        canvas.drawPoint(startx, j, z);
                    }
                }
            }
        } else return;

        super.onDraw(canvas);
    }

    public int D;

    /**
     * D follows the previous C, not the new one; density is clamped to 10..256, and above 256 D
     * becomes 0.
     */
    public void setDensity(float density) {
        if (C > 180) {
            D = 1;
            B.setStrokeWidth(8);
        } else {
            D = 4;
        }
        C = density;
        if (density > 256) {
            C = 256;
            D = 0;
        } else if (density <= 10) {
            C = 10;
        }
        B.setColor(Color.GRAY);
        B.setStrokeWidth(2);
    }

}
