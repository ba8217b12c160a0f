package com.solbetor.myfield.prefs

/**
 * Kinds of settings changes that can be signalled.
 */
enum class SettingsChangedEvent {
    /**
     * A Kotlin when over these constants can be exhaustive.
     */
    BUSINESS_UNIT,
    DATE,
    APP_ACCESS,
    CLOCK_IN_SELECTIONS,
    BACKUP
}
