/*
 * Adds no members of its own to BaseDetector.
 */
package com.bytedance.helios.apimonitor.detector;

public final class ApiNameDetector extends BaseDetector {
}
