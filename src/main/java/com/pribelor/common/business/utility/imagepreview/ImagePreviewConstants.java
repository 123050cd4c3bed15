/*
 * Holds a single integer constant, DEFAULT_VALUE, set to 0.
 */
package com.pribelor.common.business.utility.imagepreview;

public final class ImagePreviewConstants {
    public static final int DEFAULT_VALUE = 0;
}
