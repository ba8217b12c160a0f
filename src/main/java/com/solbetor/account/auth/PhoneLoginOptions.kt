/*
 * Names the phone login modes, each pairing its stored string with an optional acr value, which is
 * null when the mode is disallowed.
 */
package com.solbetor.account.auth

enum class PhoneLoginOptions(val value: String, val acrValue: String?) {
    DISALLOWED("DISALLOWED", null),
    ENABLED_AS_SECONDARY("ENABLED_AS_SECONDARY", "am:tel"),
    ENABLED_AS_PRIMARY("ENABLED_AS_PRIMARY", "am:tel:def");

    companion object {
        private val map = entries.associateBy { it.value }
        fun fromString(phoneLoginOption: String): PhoneLoginOptions {
            // Unknown strings, including ones in the wrong case, fall back to ENABLED_AS_SECONDARY
            // instead of failing.
            return map[phoneLoginOption] ?: ENABLED_AS_SECONDARY;
        }
    }
}
