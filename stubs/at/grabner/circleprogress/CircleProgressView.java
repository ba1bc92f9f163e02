// Stand-in for at.grabner.circleprogress.CircleProgressView (com.github.jakob-grabner:
// Circle-Progress-View, not served by the registry): a view that draws its value (0..100) as an
// arc with the value as text in the middle. Only setValue is called by the app.
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float value;

    /**
     * XML attributes reach View only, so cpv_ settings such as colors and start value are ignored,
     * unlike the library's view, which reads them.
     */
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(0x3f, 0x51, 0xb5));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.BLACK);
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = Math.max(0f, Math.min(100f, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10f;
        arcPaint.setStrokeWidth(stroke);
        textPaint.setTextSize(size / 4f);
        bounds.set(stroke, stroke, size - stroke, size - stroke);
        bounds.offset((getWidth() - size) / 2f, (getHeight() - size) / 2f);
        canvas.drawArc(bounds, -90f, 360f * value / 100f, false, arcPaint);
        canvas.drawText(Math.round(value) + "%", bounds.centerX(),
                bounds.centerY() - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
