/*
 * Declares a single-method contract for injecting dependencies into an HCSSmyFieldApp instance.
 */
package com.solbetor.myfield.app;

public interface HCSSmyFieldApp_GeneratedInjector {
  void injectHCSSmyFieldApp(HCSSmyFieldApp hCSSmyFieldApp);
}
