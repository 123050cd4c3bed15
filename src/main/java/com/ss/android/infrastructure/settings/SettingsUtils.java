/*
 * Empty final class with no members.
 */
package com.ss.android.infrastructure.settings;

public final class SettingsUtils {
}
