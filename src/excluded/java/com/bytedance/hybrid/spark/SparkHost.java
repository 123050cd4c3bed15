/*
 * Declares what a host provides: a launch UI config that must not be null, lifecycle callbacks,
 * and factories for web delegates and page factories.
 */
package com.bytedance.hybrid.spark;

import com.bytedance.hybrid.spark.api.PageFactory;
import com.bytedance.hybrid.spark.api.WebDelegate2;

import org.jetbrains.annotations.NotNull;

public interface SparkHost {

  @NotNull
  SparkUiDefaults.DefaultUIConfig getLaunchConfig();

  void onStart();

  void onStop();

  void onDestroy();

  WebDelegate2 createWebDelegate();

  PageFactory createPageFactory();

  void onRelease();
}
