/*
 * Captures a finger-drawn signature. A stroke grows in mPath while the finger moves, and onDraw
 * paints the stored bitmap and then the live path on top. On finger up or cancel, the path is
 * drawn into the bitmap through mCanvas and then reset. onSizeChanged creates the bitmap and its
 * canvas, so neither exists until the view has a positive size.
 */
package com.solbetor.myfield.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A view the user signs on with a finger. Strokes are drawn into an off-screen bitmap the size of
 * the view; [bitmap] returns that drawing on a white background, [clear] wipes it.
 */
class SignatureView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        style = Paint.Style.STROKE
        strokeJoin = Paint.Join.ROUND
        strokeCap = Paint.Cap.ROUND
        strokeWidth = 3f * resources.displayMetrics.density
    }
    private val mPath = Path()
    private var mBitmap: Bitmap? = null
    private var mCanvas: Canvas? = null
    private var mLastX = 0f
    private var mLastY = 0f

    /** The signature drawn so far, or null before the view has been laid out. */
    val bitmap: Bitmap?
        get() = mBitmap?.let { Bitmap.createBitmap(it) }

    /** Wipes the signature. */
    fun clear() {
        mPath.reset()
        mBitmap?.eraseColor(Color.WHITE)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w <= 0 || h <= 0) return
        val newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        newBitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(newBitmap)
        // The old drawing is copied at the top-left corner without scaling. Growing the view keeps
        // it whole; shrinking crops it.
        mBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        mBitmap = newBitmap
        mCanvas = canvas
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mBitmap?.let { canvas.drawBitmap(it, 0f, 0f, null) }
        canvas.drawPath(mPath, mPaint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled) return false
        val x = event.x
        val y = event.y
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Stops a scrolling parent from taking the gesture over while the user signs.
                parent?.requestDisallowInterceptTouchEvent(true)
                mPath.reset()
                mPath.moveTo(x, y)
                // a tap leaves a dot
                mPath.lineTo(x + 0.1f, y + 0.1f)
            }
            MotionEvent.ACTION_MOVE -> {
                // Historical points are the samples batched into this one move event. Feeding each
                // of them keeps fast strokes from becoming straight chords.
                for (i in 0 until event.historySize) {
                    quadTo(event.getHistoricalX(i), event.getHistoricalY(i))
                }
                quadTo(x, y)
            }
            MotionEvent.ACTION_UP -> {
                mPath.lineTo(x, y)
                // Stores the finished stroke in the bitmap so the path can be cleared. Before
                // layout mCanvas is null, and the stroke is dropped.
                mCanvas?.drawPath(mPath, mPaint)
                mPath.reset()
            }
            MotionEvent.ACTION_CANCEL -> {
                mCanvas?.drawPath(mPath, mPaint)
                mPath.reset()
            }
            else -> return false
        }
        mLastX = x
        mLastY = y
        invalidate()
        return true
    }

    private fun quadTo(x: Float, y: Float) {
        // Uses the previous point as the control point and ends the segment at the midpoint. For
        // example, last (0,0) and new (10,20) end the segment at (5,10), which keeps joined
        // segments smooth.
        mPath.quadTo(mLastX, mLastY, (x + mLastX) / 2, (y + mLastY) / 2)
        mLastX = x
        mLastY = y
    }
}
