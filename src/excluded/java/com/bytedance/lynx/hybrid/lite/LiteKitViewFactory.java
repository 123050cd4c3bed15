/*
 * Contract for building the parts of a lite kit view: a page config, view setup from a context and
 * hybrid context, a SparkPage for a kit view, and the container view group. Implementers are also
 * Releasable.
 */
package com.bytedance.lynx.hybrid.lite;

import android.content.Context;
import android.view.ViewGroup;

import app.common.HybridKitView;
import app.common.Releasable;

import com.bytedance.hybrid.spark.page.SparkPage;
import com.bytedance.hybrid.spark.page.SparkPageConfig;
import com.bytedance.lynx.hybrid.param.HybridContext;

import org.jetbrains.annotations.NotNull;

public interface LiteKitViewFactory extends Releasable {
    SparkPageConfig getPageConfig();

    void setupView(@NotNull Context context, @NotNull HybridContext hybridContext);

    SparkPage createSparkPage(@NotNull HybridKitView hybridKitView);

    ViewGroup createContainerView(@NotNull Context context, @NotNull HybridContext hybridContext);
}
