package com.solbetor.myfield.hour_entry

import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the hour entry screen. The action bar's up arrow, which the screen enables, acts as back,
 * so a subclass's onBackPressed (closing the questions first) also handles it.
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
