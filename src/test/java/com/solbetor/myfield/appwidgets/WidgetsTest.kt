/*
 * Runs the time-clock widget and the three submitted-hours widgets under Robolectric against
 * seeded data and checks what each one shows. It signs in, seeds a clock-in and hours, and creates
 * the widgets. It then polls with eventually until the views pushed to the shadow AppWidgetManager
 * match. Next it starts a break and checks the timer is held, clicks through to the dashboard,
 * signs out and fires the scheduled update alarms to see the logged-out layouts. Finally it calls
 * the large widget's onUpdate through an AppWidgetManager subclass.
 */
package com.solbetor.myfield.appwidgets

import android.app.AlarmManager
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.view.View
import android.widget.Chronometer
import android.widget.RemoteViews
import android.widget.TextView
import com.solbetor.account.auth.AuthStateManager
import com.solbetor.myfield.R
import com.solbetor.myfield.appwidgets.submitted_hours.LargeWidget
import com.solbetor.myfield.appwidgets.submitted_hours.MediumWidget
import com.solbetor.myfield.appwidgets.submitted_hours.WidgetService
import com.solbetor.myfield.dashboard.Data
import com.solbetor.myfield.database.HcssDuration
import com.solbetor.myfield.database.entities.EventType
import com.solbetor.myfield.testing.TestSupport
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.solbetor.myfield.appwidgets.submitted_hours.SmallWidget as HoursSmallWidget
import com.solbetor.myfield.appwidgets.timeclock.SmallWidget as ClockSmallWidget

@RunWith(RobolectricTestRunner::class)
class WidgetsTest {

    /**
     * A getter, so each use reads the shadow of the current AppWidgetManager instead of a cached
     * one.
     */
    private val manager get() = shadowOf(AppWidgetManager.getInstance(TestSupport.app))

    /** The widgets build their views in coroutines that read on the IO dispatcher: retry until they are pushed. */
    private fun eventually(check: () -> Unit) {
        // Allows a 10-second budget. Each round calls TestSupport.idle, retries the checks and
        // sleeps 10 ms; once the budget is spent, the last AssertionError is rethrown.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            TestSupport.idle()
            try { return check() } catch (e: AssertionError) { if (System.currentTimeMillis() > end) throw e }
            Thread.sleep(10)
        }
    }

    /**
     * A missing id throws NullPointerException, which eventually does not retry. This happens when
     * the widget's current layout lacks the view.
     */
    private fun visibility(widget: Int, id: Int) = manager.getViewFor(widget).findViewById<View>(id)!!.visibility
    /** Visible together with every parent in the widget. */
    private fun shown(widget: Int, id: Int) =
        generateSequence(manager.getViewFor(widget).findViewById<View>(id)) { it.parent as? View }.all { it.visibility == View.VISIBLE }
    private fun text(widget: Int, id: Int) = manager.getViewFor(widget).findViewById<TextView>(id)!!.text.toString()

    @Test
    fun widgetsShowAClockedInDayThenLoggedOut() {
        TestSupport.signIn()
        Data.workInfo()
        Data.access()
        Data.event(EventType.CLOCK_IN, 2)
        Data.hours(3.0, syncedHoursAgo = 1)
        Data.timeCard(5.0)
        // The four providers, added to the home screen as the launcher does (enabled, then updated).
        val (clock, small, medium, large) = listOf(
            manager.createWidget(ClockSmallWidget::class.java, R.layout.widget_small_time_clock),
            manager.createWidget(HoursSmallWidget::class.java, R.layout.widget_submitted_hours_small),
            manager.createWidget(MediumWidget::class.java, R.layout.widget_submitted_hours_medium),
            manager.createWidget(LargeWidget::class.java, R.layout.widget_submitted_hours_large)
        )
        val app = TestSupport.app
        // Robolectric enables only the first provider it is given; the system enables each provider's first widget.
        listOf(small, medium, large).forEach { manager.getAppWidgetProviderFor(it).onReceive(app, Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED)) }
        // The expected strings come from HcssDuration with the app context, so the checks do not
        // hard-code a duration format.
        val mine = HcssDuration(3.0).durationString(app)
        val foreman = HcssDuration(5.0).durationString(app)

        eventually {
            assertEquals(View.VISIBLE, visibility(clock, R.id.timeclock_widget_clocked_in))
            // Uses shown rather than visibility because every parent of the chronometer must also
            // be visible.
            assertTrue(shown(clock, R.id.timeclock_widget_chronometer))
            assertEquals(View.GONE, visibility(clock, R.id.timeclock_widget_clock_in))
            assertEquals(mine, text(small, R.id.submitted_widget_myHours_week))
            assertEquals(foreman, text(small, R.id.submitted_widget_foreman_week))
            assertEquals(mine, text(medium, R.id.submitted_widget_myHours_day))
            assertEquals(foreman, text(medium, R.id.submitted_widget_foreman_week))
            assertEquals(View.VISIBLE, visibility(large, R.id.submitted_large_widget_logged_in))
        }
        // The large widget's list: one row per day of the week through WidgetService's factory.
        val factory = Robolectric.setupService(WidgetService::class.java).onGetViewFactory(Intent())
        factory.onCreate()
        factory.onDataSetChanged()
        // Each row's RemoteViews is inflated against the app. single fails unless exactly one row
        // carries today's weekday name.
        val row = (0 until factory.count).map { factory.getViewAt(it).apply(app, null) }
            .single { it.findViewById<TextView>(R.id.submitted_hours_widget_list_item_day)!!.text == Data.today.toString("EEEE") }
        assertEquals(mine, row.findViewById<TextView>(R.id.submitted_hours_widget_list_item_my_hours)!!.text.toString())
        assertEquals(foreman, row.findViewById<TextView>(R.id.submitted_hours_widget_list_item_foreman_hours)!!.text.toString())

        // At lunch the timer stays on screen, holding the worked total still.
        Data.event(EventType.START_BREAK, 1)
        manager.getAppWidgetProviderFor(clock).onUpdate(app, AppWidgetManager.getInstance(app), intArrayOf(clock))
        eventually {
            assertEquals(View.VISIBLE, visibility(clock, R.id.timeclock_widget_at_lunch))
            assertTrue(shown(clock, R.id.timeclock_widget_chronometer))
            val timer = manager.getViewFor(clock).findViewById<Chronometer>(R.id.timeclock_widget_chronometer)!!
            // Reads Chronometer's private mStarted flag by reflection. false means the chronometer
            // is not counting during the break.
            assertFalse(Chronometer::class.java.getDeclaredField("mStarted").apply { isAccessible = true }.getBoolean(timer))
        }

        // The widget opens the dashboard.
        manager.getViewFor(clock).findViewById<View>(R.id.timeclock_widget_layout)!!.performClick()
        // The click fires the layout's pending intent, and the shadow app records the started
        // activity, checked here by class name.
        assertEquals("com.solbetor.myfield.dashboard.DashboardActivity", shadowOf(app).nextStartedActivity.component!!.className)

        // Logged out: the widgets' update alarm (WidgetCommon's UPDATE action) shows the logged-out state.
        AuthStateManager.getInstance(app).disableTesting()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // Exactly four alarms must be scheduled. The list is copied before firing, since firing
        // may change it.
        assertEquals(4, alarms.scheduledAlarms.size)
        alarms.scheduledAlarms.toList().forEach { alarms.fireAlarm(it) }
        eventually {
            assertEquals(View.VISIBLE, visibility(clock, R.id.timeclock_widget_logged_out))
            assertEquals(View.GONE, visibility(clock, R.id.timeclock_widget_logged_in))
            assertEquals(View.VISIBLE, visibility(small, R.id.submitted_small_widget_logged_out))
            assertEquals(View.VISIBLE, visibility(medium, R.id.submitted_medium_widget_logged_out))
            assertEquals(View.VISIBLE, visibility(large, R.id.submitted_large_widget_logged_out))
            assertEquals(View.GONE, visibility(large, R.id.submitted_large_widget_logged_in))
        }
        // Logged out, an update leaves the list alone (a host reloads the list when told its data changed).
        val host = object : AppWidgetManager(app, null) {
            // Forwards updateAppWidget to the real manager and turns
            // notifyAppWidgetViewDataChanged into a direct reload of the list factory.
            override fun updateAppWidget(appWidgetId: Int, views: RemoteViews?) =
                AppWidgetManager.getInstance(app).updateAppWidget(appWidgetId, views)
            override fun notifyAppWidgetViewDataChanged(appWidgetId: Int, viewId: Int) = factory.onDataSetChanged()
        }
        // No assertion follows: the update must finish without throwing while logged out.
        LargeWidget().onUpdate(app, host, intArrayOf(large))
    }
}
