package com.evvarex.easybiglauncher;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose text has an outline: the outline is drawn first, then the text in its own
 * colour on top. The outline's colour and width come from the strokeColor and strokeWidth attributes.
 */
public class StrokeTextView extends AppCompatTextView {
    private final int strokeColor;
    private final float strokeWidth;

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView);
        strokeColor = a.getColor(R.styleable.StrokeTextView_strokeColor, Color.BLACK);
        // The default is 2dp in pixels; at a density of 3.0 that is 6px.
        strokeWidth = a.getDimension(R.styleable.StrokeTextView_strokeWidth,
                2 * getResources().getDisplayMetrics().density);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // This is the same paint TextView draws with, so the style changed here must be set back
        // before super.onDraw.
        TextPaint paint = getPaint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
        canvas.save();
        // Layout draws from its own origin, and the shift by the padding puts the outline under
        // the text TextView draws later.
        canvas.translate(getTotalPaddingLeft(), getTotalPaddingTop());
        getLayout().draw(canvas);
        canvas.restore();
        // TextView draws the text itself in its own colour on top.
        paint.setStyle(Paint.Style.FILL);
        super.onDraw(canvas);
    }
}
