/*
 * Shows an image through a matrix built from two parts. mBaseMatrix fits and centers the drawable
 * inside the padded view, and mZoomMatrix holds the user's pinch scale and drag. applyMatrix
 * combines them into mDrawMatrix, shifts the result so the image leaves no gaps, and installs it.
 * Both gesture detectors edit mZoomMatrix and then call applyMatrix. A new drawable resets the
 * zoom, and a new size refits the base.
 */
package com.solbetor.myfield.views

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import com.solbetor.myfield.R

/**
 * An ImageView that fits its image in the view and, while zoom_enabled (default true), lets the
 * user pinch-zoom (1x to [MAX_ZOOM]), drag the zoomed image and double-tap back to the fitted view.
 */
class TouchImageView @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AppCompatImageView(context, attrs, defStyleAttr) {

    var isZoomEnabled: Boolean = true

    private val mBaseMatrix = Matrix()
    private val mZoomMatrix = Matrix()
    private val mDrawMatrix = Matrix()
    // Total zoom over the fitted image, kept between 1 and MAX_ZOOM. mZoomMatrix's scale matches
    // it, because every change posts only the ratio and every reset clears both.
    private var mZoom = 1f
    // false while the ImageView constructor sets android:src, before these fields exist
    private var mInitialized = false

    private val mScaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // Clamps first, then applies only the ratio. At zoom 3.5, a scaleFactor of 2 gives
            // newZoom 4 and a posted factor of 4/3.5, about 1.14.
            val newZoom = (mZoom * detector.scaleFactor).coerceIn(1f, MAX_ZOOM)
            val factor = newZoom / mZoom
            mZoom = newZoom
            mZoomMatrix.postScale(factor, factor, detector.focusX, detector.focusY)
            applyMatrix()
            return true
        }
    })

    private val mGestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // At 1x the fitted image already sits centered, so drags are ignored. The distances
            // are negated because GestureDetector reports them as old position minus new.
            if (mZoom <= 1f) return false
            mZoomMatrix.postTranslate(-distanceX, -distanceY)
            applyMatrix()
            return true
        }

        override fun onDoubleTap(e: MotionEvent): Boolean {
            resetZoom()
            return true
        }
    })

    init {
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.TouchImageView, 0, 0)
        isZoomEnabled = array.getBoolean(R.styleable.TouchImageView_zoom_enabled, true)
        array.recycle()
        // MATRIX is needed for imageMatrix to take effect. fitImage runs here because a src set
        // during construction skipped it.
        scaleType = ScaleType.MATRIX
        mInitialized = true
        fitImage()
    }

    fun resetZoom() {
        mZoom = 1f
        mZoomMatrix.reset()
        applyMatrix()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        // Until init has run, this class's fields do not exist yet, so the reset must be skipped.
        if (!mInitialized) return
        mZoom = 1f
        mZoomMatrix.reset()
        fitImage()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fitImage()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isZoomEnabled || drawable == null) return super.onTouchEvent(event)
        mScaleDetector.onTouchEvent(event)
        mGestureDetector.onTouchEvent(event)
        // Once zoomed, the parent is kept from intercepting, so drags pan the image.
        if (mZoom > 1f) parent?.requestDisallowInterceptTouchEvent(true)
        return true
    }

    /** Centers the image, scaled to fit inside the view. */
    private fun fitImage() {
        val d = drawable ?: return
        val viewWidth = width - paddingLeft - paddingRight
        val viewHeight = height - paddingTop - paddingBottom
        // Zero sizes occur before layout or for drawables with no intrinsic size. In that case the
        // previous base matrix stays.
        if (viewWidth <= 0 || viewHeight <= 0 || d.intrinsicWidth <= 0 || d.intrinsicHeight <= 0) return
        mBaseMatrix.setRectToRect(
            RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat()),
            RectF(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat()),
            Matrix.ScaleToFit.CENTER
        )
        applyMatrix()
    }

    /** Keeps the zoomed image over the view (no empty margins beyond the fitted image's). */
    private fun applyMatrix() {
        val d = drawable
        if (d != null) {
            // Base first, then zoom, so zoom translations and pinch focus points are in view
            // pixels.
            mDrawMatrix.set(mBaseMatrix)
            mDrawMatrix.postConcat(mZoomMatrix)
            val rect = RectF(0f, 0f, d.intrinsicWidth.toFloat(), d.intrinsicHeight.toFloat())
            mDrawMatrix.mapRect(rect)
            val viewWidth = (width - paddingLeft - paddingRight).toFloat()
            val viewHeight = (height - paddingTop - paddingBottom).toFloat()
            val dx = when {
                // A side smaller than the view is centered. With viewWidth 1000, a width of 600
                // and left 100, dx = 200 - 100 = 100. A side larger than the view has its edge
                // pulled back: left 50 gives dx -50.
                rect.width() <= viewWidth -> (viewWidth - rect.width()) / 2 - rect.left
                rect.left > 0 -> -rect.left
                rect.right < viewWidth -> viewWidth - rect.right
                else -> 0f
            }
            val dy = when {
                rect.height() <= viewHeight -> (viewHeight - rect.height()) / 2 - rect.top
                rect.top > 0 -> -rect.top
                rect.bottom < viewHeight -> viewHeight - rect.bottom
                else -> 0f
            }
            // The correction is also folded into mZoomMatrix, so the next gesture starts from the
            // corrected position.
            mZoomMatrix.postTranslate(dx, dy)
            mDrawMatrix.postTranslate(dx, dy)
            imageMatrix = mDrawMatrix
        }
    }

    companion object {
        private const val MAX_ZOOM = 4f
    }
}
