/*
 * A view holder for the card that adds hours. When built, it injects the database manager and
 * preferences and sets the card's look from the two clock-in flags. A click, when allowed, inserts
 * a new HourEntry for the current business unit and date into the current account's database. The
 * adapter calls setEditable on every bind, so the click always sees the latest edit state.
 */
package com.solbetor.myfield.hour_entry

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.database.entities.HourEntry
import com.solbetor.myfield.databinding.ItemAddHoursCardBinding
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.prefs.OperatorPreferences
import com.solbetor.myfield.sync.AccountUtils
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HourEntryAddCard(
    private val context: Context,
    binding: ItemAddHoursCardBinding,
    requireClockIn: Boolean,
    hideClockInEditHours: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    private var editable = true

    @Inject
    lateinit var manager: DatabaseManager

    @Inject
    lateinit var preferences: OperatorPreferences

    init {
        // Injection has to happen before any click, because onClick reads the lateinit fields and
        // would throw if they were unset.
        Dagger.getBaseComponent(context).inject(this)
        binding.addHoursLayout.setOnClickListener { onClick() }
        // There are three looks: both flags hide the card, requireClockIn alone shows the
        // split-hours text without an icon, and otherwise the clock icon is shown with the
        // enter-more-hours text.
        if (requireClockIn && hideClockInEditHours) {
            binding.addHoursLayout.visibility = View.GONE
        } else if (requireClockIn) {
            binding.addHoursLayout.visibility = View.VISIBLE
            binding.addHoursIcon.visibility = View.GONE
            binding.addHoursText.setText(R.string.split_hours)
        } else {
            binding.addHoursLayout.visibility = View.VISIBLE
            binding.addHoursIcon.visibility = View.VISIBLE
            binding.addHoursIcon.setImageDrawable(
                ContextCompat.getDrawable(context, R.drawable.ic_clock_white_24dp)
            )
            binding.addHoursText.setText(R.string.enter_more_hours)
        }
    }

    fun setEditable(input: Boolean) {
        editable = input
    }

    private fun onClick() {
        if (!editable) {
            return
        }
        // If no business unit is chosen, nothing is inserted.
        val currentBusinessUnitId = preferences.currentBusinessUnitId ?: return
        // The preferences are read on the click thread, before the coroutine starts.
        val currentDate = preferences.currentDate

        // The insert runs on the IO dispatcher; the click handler does not wait for it.
        CoroutineScope(Dispatchers.IO).launch {
            // The entry carries the business unit, the date and the current time in milliseconds;
            // every other argument is null or false.
            val entry = HourEntry(
                null,
                null,
                null,
                currentBusinessUnitId,
                currentDate,
                false,
                System.currentTimeMillis(),
                null,
                false,
                null,
                null,
                null,
                null,
                null
            )
            // The account is resolved inside the coroutine, and it picks which tenant database
            // gets the row.
            val databaseTenant = AccountUtils.currentAccount(context)
            val hourEntryDao = manager.getDatabase(databaseTenant).hourEntryDao()
            hourEntryDao.insert(entry)
        }
    }
}
