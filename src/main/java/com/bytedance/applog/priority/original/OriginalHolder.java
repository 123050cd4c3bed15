/*
 * Declares an empty final class containing an empty static nested class.
 */
package com.bytedance.applog.priority.original;

public final class OriginalHolder {

    public static final class OriginalNestedHolder {
    }
}
