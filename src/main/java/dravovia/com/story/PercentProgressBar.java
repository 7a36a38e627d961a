/*
 * Progress bar that draws its progress as a black percentage label centred over the normal bar;
 * setProgress rebuilds the label before the base class stores the value.
 */
package dravovia.com.story;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class PercentProgressBar extends ProgressBar 
{
    /**
     * Label text from the last value passed to setProgress, so 40 gives "40%".
     */
    String percentText;
    Paint paint;

    protected PercentProgressBar(Context context) {
        super(context);
        initPaint();
    }

    protected PercentProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    protected PercentProgressBar(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);
    }

    private void updatePercent(int progress) 
    {
        percentText = String.valueOf(progress) + "%";
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);
        Rect bounds = new Rect();

        paint.getTextBounds(this.percentText, 0, this.percentText.length(), bounds);
        // Subtracting the centre of the text bounds from the centre of the view centres the label:
        // a 200x40 view with bounds centred at (30,-8) draws at (70,28).
        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
        canvas.drawText(this.percentText, x, y, paint);
    }

    @Override
    public synchronized void setProgress(int progress) 
    {
        // Set first so the redraw requested by the base call already shows the new percentage.
        updatePercent(progress);
        super.setProgress(progress);

    }
}
