/*
 * Declares an empty final class with no fields or methods.
 */
package com.bytedance.applog.priority.original;

public final class OriginalPlaceholder {
}
