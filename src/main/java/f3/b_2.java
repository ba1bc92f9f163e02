package f3;

import android.content.Context;
import android.graphics.Paint;
import android.media.audiofx.Visualizer;
import android.util.AttributeSet;
import android.view.View;

/**
 * Base of the audio visualizers: holds the bytes to draw, the paint and the audio-session visualizer.
 */
public class b_2 extends View {
    /** Bytes drawn by onDraw. */
    public byte[] y;
    public Paint z;
    public Visualizer A;

    public b_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        z = new Paint();
    }

    public void setRawAudioBytes(byte[] bytes) {
        y = bytes;
        invalidate();
    }

    public byte[] getAudioBytes() {
        return y;
    }

    public void setAudioBytes(byte[] bytes) {
        y = bytes;
    }

    /** Silence: 1024 zero values. */
    public byte[] getData() {
        return new byte[1024];
    }

    public void setColor(int color) {
        z.setColor(color);
    }

    public Visualizer getVisualizer() {
        return A;
    }
}
