/*
 * Declares the one method a component calls to inject a SubmittedHoursActivity's fields.
 */
package com.solbetor.myfield.submitted_hours;

public interface SubmittedHoursActivity_GeneratedInjector {
  void injectSubmittedHoursActivity(SubmittedHoursActivity submittedHoursActivity);
}
