package com.solbetor.myfield.login;

/**
 * The component calls this to inject a LauncherActivity's fields.
 */
public interface LauncherActivity_GeneratedInjector {
  void injectLauncherActivity(LauncherActivity launcherActivity);
}
