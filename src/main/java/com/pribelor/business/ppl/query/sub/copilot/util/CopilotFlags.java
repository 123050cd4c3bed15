/*
 * Holds one mutable static switch shared by all callers, false until some code sets it.
 */
package com.pribelor.business.ppl.query.sub.copilot.util;

public final class CopilotFlags {
    public static boolean enabled;
}
