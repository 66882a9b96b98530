package com.lanviren.taxi.design.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A story line: one segment for each step side by side. The steps before the current one are
 * filled, the current one is filled as far as its progress (0 to 1), and the later ones show only
 * their track. Callers set {@link #currentStep} and {@link #progress} and then invalidate the view.
 */
public class StoryLineView extends View {
    /**
     * The step shown now, counting from 0.
     */
    public int currentStep;

    /**
     * How much of the current step has played, from 0 to 1.
     */
    public float progress;

    /**
     * How many segments are drawn; zero or less draws nothing. Set it through setStepsCount so
     * that the view redraws.
     */
    public int stepsCount;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float gap;

    public StoryLineView(Context context) {
        this(context, null);
    }

    public StoryLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.argb(0x66, 0xFF, 0xFF, 0xFF));
        fillPaint.setColor(Color.WHITE);
        // Four density-independent pixels between segments, converted to pixels: 8 px at density
        // 2.
        gap = 4 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Sets how many segments the line has and redraws it.
     */
    public void setStepsCount(int stepsCount) {
        this.stepsCount = stepsCount;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Also guards the division by stepsCount below.
        if (stepsCount <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        float width = getWidth() - getPaddingRight() - left;
        // Each segment's share of the width once the gaps are taken out: 300 px wide, 3 steps and
        // 8 px gaps give (300 - 16) / 3, about 94.7 px each.
        float segment = (width - gap * (stepsCount - 1)) / stepsCount;
        // Half the height as the corner radius makes each segment's ends fully round.
        float radius = (bottom - top) / 2;
        // Clamps progress, so a value outside 0 to 1 neither overfills the current segment nor
        // draws it backwards.
        float played = Math.max(0f, Math.min(1f, progress));
        for (int step = 0; step < stepsCount; step++) {
            float start = left + step * (segment + gap);
            canvas.drawRoundRect(start, top, start + segment, bottom, radius, radius, trackPaint);
            // Earlier steps are full, the current one as far as it has played, and later ones are
            // empty. A currentStep past the last step fills every segment.
            float filled = step < currentStep ? 1f : step == currentStep ? played : 0f;
            if (filled > 0f) {
                canvas.drawRoundRect(start, top, start + segment * filled, bottom, radius, radius, fillPaint);
            }
        }
    }
}
