/*
 * Holds one attempt constant, 0, which is assigned in a static initializer rather than inline.
 */
package com.pribelor.business.fullpage.query.view.fullpage.preview;

public final class PreviewConstants {
    public static final int ATTEMPT_LOW_ORIGINAL;

    static {
        ATTEMPT_LOW_ORIGINAL = 0;
    }
}
