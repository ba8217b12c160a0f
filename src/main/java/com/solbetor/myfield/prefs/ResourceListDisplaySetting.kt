/*
 * Selects whether a unit's display info puts the code or the description first.
 */
package com.solbetor.myfield.prefs

enum class ResourceListDisplaySetting {
    CODE_FIRST,
    DESCRIPTION_FIRST
}
