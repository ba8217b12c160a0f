/*
 * Hands the widget's list host a WidgetListRemoteViewsFactory bound to the application context.
 */
package com.solbetor.myfield.appwidgets.submitted_hours

import android.content.Intent
import android.widget.RemoteViewsService

class WidgetService : RemoteViewsService() {
    override fun onGetViewFactory(intent: Intent): RemoteViewsFactory {
        return WidgetListRemoteViewsFactory(this.applicationContext, intent)
    }
}
