/*
 * Declares the hook through which a NotificationPermissionDialog receives its injected
 * dependencies.
 */
package com.solbetor.myfield.dashboard;

public interface NotificationPermissionDialog_GeneratedInjector {
  void injectNotificationPermissionDialog(
      NotificationPermissionDialog notificationPermissionDialog);
}
