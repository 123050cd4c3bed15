/*
 * Holds one int constant, DEFAULT_VALUE, whose value is 0.
 */
package com.pribelor.business.fullpage.query.view.fullpage;

public final class FullPagePreviewDefaults {
    public static final int DEFAULT_VALUE = 0;
}
