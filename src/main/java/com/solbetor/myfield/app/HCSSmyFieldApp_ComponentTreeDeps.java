/*
 * Declares an empty final class with no members, state or behavior.
 */
package com.solbetor.myfield.app;

public final class HCSSmyFieldApp_ComponentTreeDeps {
}
