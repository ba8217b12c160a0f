package com.solbetor.myfield.clock_in

/**
 * Change work info by handing off to the work info click handler.
 */
fun ClockInActivity.changeWorkInfo() {
    // Delegates entirely to onWorkInfoClicked, so both entry points behave identically.
    onWorkInfoClicked()
}
