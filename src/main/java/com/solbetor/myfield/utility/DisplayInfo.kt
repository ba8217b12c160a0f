/*
 * Pairs a primary display string with an optional secondary one.
 */
package com.solbetor.myfield.utility

data class DisplayInfo(val primary: String, val secondary: String?) {}
