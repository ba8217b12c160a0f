package com.solbetor.myfield.submitted_hours

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * Base for screens that show the up arrow in the action bar. Up behaves like back, so it returns
 * to whichever screen opened this one.
 */
abstract class BackActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
