/*
 * A single method for attaching a non-null SparkView listener.
 */
package com.bytedance.lynx.hybrid;

import com.bytedance.hybrid.spark.page.SparkView;

import org.jetbrains.annotations.NotNull;

public interface SparkViewListener {
    void setListener(@NotNull SparkView.Listener listener);
}
