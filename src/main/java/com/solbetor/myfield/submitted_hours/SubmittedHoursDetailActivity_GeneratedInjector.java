/*
 * Declares the one method a component calls to inject a SubmittedHoursDetailActivity's fields.
 */
package com.solbetor.myfield.submitted_hours;

public interface SubmittedHoursDetailActivity_GeneratedInjector {
  void injectSubmittedHoursDetailActivity(
      SubmittedHoursDetailActivity submittedHoursDetailActivity);
}
