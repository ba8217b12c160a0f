/*
 * Declares the hook through which a DashboardActivity receives its injected dependencies.
 */
package com.solbetor.myfield.dashboard;

public interface DashboardActivity_GeneratedInjector {
  void injectDashboardActivity(DashboardActivity dashboardActivity);
}
