// Stand-in for com.shuhart.stepview:stepview's StepView (the library is not served by any registry
// here). Only what the app calls: the View constructors, setStepsNumber(int) and go(int, boolean).
// It draws one numbered circle per step joined by lines; steps before the current one are filled,
// the current step is marked and moves (animated when asked) as go() is called.
package com.shuhart.stepview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class StepView extends View {
    private static final int DONE_COLOR = Color.parseColor("#1565C0");
    private static final int NEXT_COLOR = Color.parseColor("#BDBDBD");

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;

    private int stepsNumber;
    private int currentStep;
    /** Position of the current-step marker, in steps; follows currentStep, animated or not. */
    private float markerPosition;
    private ValueAnimator animator;

    public StepView(Context context) {
        this(context, null);
    }

    public StepView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes go only to View, so none of the library's sv_ XML attributes (colours, sizes,
     * steps number) take effect in this stub, unlike the library's StepView, which reads them.
     * Here the steps come only from setStepsNumber, and the colours are fixed.
     */
    public StepView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = dp(10);
        linePaint.setStrokeWidth(dp(2));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(11));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public int getStepCount() {
        return stepsNumber;
    }

    public int getCurrentStep() {
        return currentStep;
    }

    public void setStepsNumber(int number) {
        stepsNumber = Math.max(0, number);
        currentStep = Math.min(currentStep, Math.max(0, stepsNumber - 1));
        markerPosition = currentStep;
        requestLayout();
        invalidate();
    }

    /** Moves to the given step (clamped to the steps there are). */
    public void go(int step, boolean animate) {
        if (stepsNumber == 0) return;
        int target = Math.max(0, Math.min(step, stepsNumber - 1));
        currentStep = target;
        if (animator != null) animator.cancel();
        if (animate && isAttachedToWindow()) {
            animator = ValueAnimator.ofFloat(markerPosition, target);
            animator.setDuration(200);
            animator.addUpdateListener(a -> {
                markerPosition = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.start();
        } else {
            markerPosition = target;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredHeight = (int) (radius * 2 + dp(8)) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    private float centerX(float step) {
        float left = getPaddingLeft() + radius + dp(2);
        float right = getWidth() - getPaddingRight() - radius - dp(2);
        if (stepsNumber <= 1) return (left + right) / 2;
        return left + (right - left) * step / (stepsNumber - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (stepsNumber == 0) return;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < stepsNumber - 1; i++) {
            linePaint.setColor(i < markerPosition ? DONE_COLOR : NEXT_COLOR);
            canvas.drawLine(centerX(i) + radius, cy, centerX(i + 1) - radius, cy, linePaint);
        }
        for (int i = 0; i < stepsNumber; i++) {
            boolean done = i < currentStep;
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(done ? DONE_COLOR : NEXT_COLOR);
            canvas.drawCircle(centerX(i), cy, radius, circlePaint);
            textPaint.setColor(Color.WHITE);
            canvas.drawText(String.valueOf(i + 1), centerX(i),
                    cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        // the current step: a filled circle with a ring, at the (possibly moving) marker position
        float mx = centerX(markerPosition);
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(DONE_COLOR);
        canvas.drawCircle(mx, cy, radius, circlePaint);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeWidth(dp(2));
        canvas.drawCircle(mx, cy, radius + dp(2), circlePaint);
        textPaint.setColor(Color.WHITE);
        canvas.drawText(String.valueOf(currentStep + 1), mx,
                cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
