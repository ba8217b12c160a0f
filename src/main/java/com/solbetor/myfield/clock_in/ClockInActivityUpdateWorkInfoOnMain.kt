package com.solbetor.myfield.clock_in

/**
 * After a work info change has been recorded, reload the work info labels and the change work
 * info button. Touches views, so it runs on the main thread.
 */
fun updateWorkInfoOnMain(activity: ClockInActivity) {
    activity.resetInfoLoaders()
}
