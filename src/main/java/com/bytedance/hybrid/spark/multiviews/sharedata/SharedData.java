/*
 * Empty final class with no fields or methods.
 */
package com.bytedance.hybrid.spark.multiviews.sharedata;

public final class SharedData {
}
