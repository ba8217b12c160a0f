/*
 * Supplies the rows of the widget's weekly hours list, one per day. onCreate injects the database
 * manager and onDataSetChanged loads the hours into hoursData. getViewAt then builds each row from
 * that snapshot and attaches a fill-in intent carrying the row's position.
 */
package com.solbetor.myfield.appwidgets.submitted_hours

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RemoteViews
import android.widget.RemoteViewsService
import com.solbetor.myfield.R
import com.solbetor.myfield.database.DatabaseManager
import com.solbetor.myfield.inject.Dagger
import com.solbetor.myfield.submitted_hours.SubmittedHoursViewModel
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

class WidgetListRemoteViewsFactory(private val mContext: Context, intent: Intent?) : RemoteViewsService.RemoteViewsFactory {
    @Inject
    lateinit var mManager: DatabaseManager

    private lateinit var hoursData: SubmittedHoursWidgetCommon.WidgetData

    override fun onCreate() {
        Dagger.getBaseComponent(mContext).inject(this)
    }

    override fun onDataSetChanged() {
        // runBlocking holds the callback until the data is loaded, so hoursData is set before the
        // host asks for rows.
        runBlocking {
            hoursData = SubmittedHoursWidgetCommon(mContext).getWidgetData()
        }
    }

    override fun onDestroy() {}

    override fun getCount(): Int {
        // The row count is fixed at the length of a week, whatever dayHours actually holds.
        return SubmittedHoursViewModel.DAYS_PER_WEEK
    }

    override fun getViewAt(position: Int): RemoteViews {
        val row = RemoteViews(mContext.packageName, R.layout.widget_submitted_hours_list_item)
        // A position past the end of dayHours gets a row with the layout's default text, but it
        // still gets a click intent.
        if (hoursData.dayHours.size > position) {
            val item = hoursData.dayHours[position]
            row.setTextViewText(R.id.submitted_hours_widget_list_item_day, item.date.toString("EEEE"))
            row.setTextViewText(R.id.submitted_hours_widget_list_item_my_hours, item.myHours.durationString(mContext))
            row.setTextViewText(R.id.submitted_hours_widget_list_item_foreman_hours, item.foremanHours.durationString(mContext))

        }
        // Fill-in intent carrying the clicked position
        val extras = Bundle().apply {
            putInt(EXTRA_ITEM, position)
        }
        val clickIntent = Intent().apply { putExtras(extras) }
        // The fill-in intent is merged into the click template set on the collection view, so a
        // click reports the row index under EXTRA_ITEM.
        row.setOnClickFillInIntent(R.id.submitted_hours_widget_list_item_layout, clickIntent)
        return row
    }

    override fun getLoadingView(): RemoteViews? {
        // You can create a custom loading view (for instance when getViewAt() is slow.) If you
        // return null here, you will get the default loading view.

        return null
    }

    override fun getViewTypeCount(): Int {
        return 1
    }

    override fun getItemId(position: Int): Long {
        // Ids equal positions, which is why hasStableIds can report true.
        return position.toLong()
    }

    override fun hasStableIds(): Boolean {
        return true
    }

    companion object {
        const val EXTRA_ITEM = "com.solbetor.myfield.action.EXTRA_ITEM"
    }
}
