/*
 * The three kinds of hours: regular, overtime and double overtime.
 */
package com.solbetor.myfield.database.models

enum class HourType {
    REGULAR, OVERTIME, DOUBLE_OVERTIME
}
