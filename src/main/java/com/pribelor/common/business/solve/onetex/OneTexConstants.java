/*
 * Holds a single integer constant, DEFAULT_VALUE, set to 0.
 */
package com.pribelor.common.business.solve.onetex;

public final class OneTexConstants {
    public static final int DEFAULT_VALUE = 0;
}
