/*
 * Declares an empty final class holding no fields or methods.
 */
package com.ss.android.common_business.cross_platform.adapter.web;

public final class WebAdapterUtils {
}
