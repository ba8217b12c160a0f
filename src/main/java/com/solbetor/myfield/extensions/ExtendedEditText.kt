package com.solbetor.myfield.extensions

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

import java.util.ArrayList

/**
 * EditText that keeps track of the TextChangedListeners attached to it so
 * they can all be removed at once.
 */
class ExtendedEditText : AppCompatEditText {
    constructor(ctx: Context) : super(ctx)
    constructor(ctx: Context, attrs: AttributeSet?) : super(ctx, attrs)
    constructor(ctx: Context, attrs: AttributeSet?, defStyle: Int) : super(ctx, attrs, defStyle)

    /**
     * Internally maintain a list of listeners that we can remove later.
     */
    private var mListeners : ArrayList<TextWatcher>? = null

    /**
     * Overridden to add the [TextWatcher] to internal
     * collection of listeners for later removal.
     */
    override fun addTextChangedListener(watcher: TextWatcher) {
        // The list is created on the first add and set back to null by clearTextChangedListeners,
        // so it is null whenever nothing is tracked.
        if(null == mListeners) mListeners = ArrayList()
        mListeners?.add(watcher)
        super.addTextChangedListener(watcher)
    }

    /**
     * Overridden to remove the [TextWatcher] from our internal
     * collection of listeners.
     */
    override fun removeTextChangedListener(watcher: TextWatcher) {
        // indexOf gives -1 for a watcher that was never tracked. Only the first match is removed,
        // so a watcher added twice stays tracked once.
        mListeners?.indexOf(watcher)?.let {
            if(0 <= it) mListeners?.removeAt(it)
        }
        super.removeTextChangedListener(watcher)
    }

    /**
     * Remove all [TextWatcher]s currently attached to the instance.
     */
    fun clearTextChangedListeners() {
        mListeners?.let {
            // This calls super directly. Going through the override would remove from the list
            // while forEach is walking it.
            it.forEach { watcher -> super.removeTextChangedListener(watcher) }
            it.clear()
            mListeners = null
        }
    }
}
