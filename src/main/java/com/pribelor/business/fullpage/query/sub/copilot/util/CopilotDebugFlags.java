/*
 * Holds one mutable static flag, enabled, which is false until code assigns it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.util;

/**
 * 描述：CopilotDebugFlags
 */
public final class CopilotDebugFlags {
    public static boolean enabled;

    static {
        boolean current = CopilotDebugFlags.enabled;
    }
}
