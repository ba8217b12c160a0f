package com.solbetor.myfield.views

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * [TextView] which creates vertical text (rotates horizontal text 90 degrees)
 */
class VerticalTextView : AppCompatTextView {

    private lateinit var mTextPaint: TextPaint

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleId: Int) : super(context, attrs, defStyleId) {
        init()
    }

    /**
     * Gravity applies before rotation. After drawing, TOP puts the text against the left edge, and
     * CENTER_HORIZONTAL centers it vertically.
     */
    private fun init() {
        gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
        mTextPaint = paint
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The specs are passed swapped, so the text is laid out using the available height as its
        // line width.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec)

        // Swap height with width because we’re actually putting text vertically
        setMeasuredDimension(measuredHeight, measuredWidth)
    }

    override fun onDraw(canvas: Canvas) {
        // layout.draw is called directly instead of super.onDraw, so the current color, size and
        // state are copied onto the paint on every draw.
        mTextPaint.color = currentTextColor
        mTextPaint.textSize = textSize
        mTextPaint.drawableState = drawableState

        canvas.save()
        canvas.translate(0f, height.toFloat()) // move the origin to the bottom before rotating
        // After the move to the bottom, a -90 rotation makes the text read from bottom to top.
        canvas.rotate(-90f)
        canvas.translate(compoundPaddingLeft.toFloat(), extendedPaddingTop.toFloat()) // respect current padding

        layout.draw(canvas)

        // Undoes the transforms so drawing after this is unaffected.
        canvas.restore()
    }
}
