/*
 * Declares the single entry point that injects dependencies into an HourEntryActivity.
 */
package com.solbetor.myfield.hour_entry;

public interface HourEntryActivity_GeneratedInjector {
  void injectHourEntryActivity(HourEntryActivity hourEntryActivity);
}
