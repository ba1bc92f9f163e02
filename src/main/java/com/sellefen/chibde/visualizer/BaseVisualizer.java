/*
 * A custom View base whose state is one byte buffer and one paint. setRawAudioBytes stores the
 * buffer and invalidates, so the view redraws; setAudioBytes only stores it and waits for the next
 * redraw. The paint is created once and setColor changes it in place. getData allocates a new
 * buffer on every call.
 */
package com.sellefen.chibde.visualizer;

import android.content.Context;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the audio visualizers: holds the bytes to draw, the paint and the audio-session visualizer.
 */
public class BaseVisualizer extends View {
    /** Bytes drawn by onDraw. */
    public byte[] bytes;
    public Paint paint;
    /**
     * This class never sets it, so getVisualizer returns null until something assigns it.
     */
    public Visualizer audioVisualizer;

    public BaseVisualizer(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
    }

    public void setRawAudioBytes(byte[] bytes) {
        this.bytes = bytes;
        invalidate();
    }

    public byte[] getAudioBytes() {
        return bytes;
    }

    public void setAudioBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Silence: 1024 zero values. */
    public byte[] getData() {
        return new byte[1024];
    }

    public void setColor(int color) {
        paint.setColor(color);
    }

    public Visualizer getVisualizer() {
        return audioVisualizer;
    }
}
