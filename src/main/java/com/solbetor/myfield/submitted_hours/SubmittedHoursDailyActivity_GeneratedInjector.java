/*
 * Declares the one method a component calls to inject a SubmittedHoursDailyActivity's fields.
 */
package com.solbetor.myfield.submitted_hours;

public interface SubmittedHoursDailyActivity_GeneratedInjector {
  void injectSubmittedHoursDailyActivity(SubmittedHoursDailyActivity submittedHoursDailyActivity);
}
