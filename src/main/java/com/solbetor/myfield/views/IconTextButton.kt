/*
 * A compound button made of an icon and a text label inside an inner layout. It is styled from XML
 * attributes at construction and adjusted afterwards through setters that forward to the inner
 * views. The binding is inflated in the property initializer, which runs before the init block, so
 * the child views exist when the attributes are applied.
 */
package com.solbetor.myfield.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.solbetor.myfield.R
import com.solbetor.myfield.databinding.IconTextButtonBinding

class IconTextButton @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = IconTextButtonBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Default style attribute and resource are zero, so only XML attributes and the theme
        // supply values, and the typed array is recycled at the end of this block.
        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.IconTextButton, 0, 0)
        binding.buttonText.text = array.getString(R.styleable.IconTextButton_text)
        // Text color falls back to the primary dark color and the icon tint to white when their
        // attributes are missing. A missing drawable leaves the icon empty and skips tinting.
        binding.buttonText.setTextColor(array.getColor(R.styleable.IconTextButton_textColor, ContextCompat.getColor(context, R.color.colorPrimaryDark)))
        val iconDrawable = array.getDrawable(R.styleable.IconTextButton_button_drawable)
        iconDrawable?.setTint(array.getColor(R.styleable.IconTextButton_button_drawableTint, ContextCompat.getColor(context, android.R.color.white)))
        binding.buttonIcon.setImageDrawable(iconDrawable)
        // A missing background attribute sets the inner layout's background to null.
        binding.buttonLayout.background = array.getDrawable(R.styleable.IconTextButton_button_background)
        array.recycle()
    }

    // The same listener goes on this view and every child, so a tap reaches it whichever view
    // takes the touch.
    override fun setOnClickListener(listener: View.OnClickListener?) {
        super.setOnClickListener(listener)
        binding.buttonLayout.setOnClickListener(listener)
        binding.buttonIcon.setOnClickListener(listener)
        binding.buttonText.setOnClickListener(listener)
    }

    fun setText(@StringRes id: Int){
        binding.buttonText.setText(id)
    }

    fun setImageDrawable(drawable: Drawable?){
        binding.buttonIcon.setImageDrawable(drawable)
    }

    fun setImageResource(@DrawableRes drawableId: Int){
        binding.buttonIcon.setImageResource(drawableId)
    }

    // Takes a color value, as marked by ColorInt, and passes it straight to the text view.
    fun setTextColor(@ColorInt colorId: Int){
        binding.buttonText.setTextColor(colorId)
    }

    // Applies to the inner layout rather than this view, matching where init puts the background
    // attribute.
    override fun setBackgroundResource(@DrawableRes resId: Int) {
        binding.buttonLayout.setBackgroundResource(resId)
    }
}
