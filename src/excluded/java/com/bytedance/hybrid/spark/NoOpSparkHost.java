/*
 * Implements SparkHost with empty lifecycle callbacks and default objects, exposing one shared
 * INSTANCE. getLaunchConfig, createWebDelegate and createPageFactory each build a new object on
 * every call.
 */
package com.bytedance.hybrid.spark;

import com.bytedance.hybrid.spark.api.PageFactory;
import com.bytedance.hybrid.spark.api.WebDelegate2;
import com.bytedance.hybrid.spark.page.PageFactoryImpl;
import com.bytedance.hybrid.spark.page.WebDelegateImpl;

import org.jetbrains.annotations.NotNull;

public final class NoOpSparkHost implements SparkHost {

  @NotNull
  public static final NoOpSparkHost INSTANCE = new NoOpSparkHost();

  @NotNull
  @Override
  public SparkUiDefaults.DefaultUIConfig getLaunchConfig() {
    return new SparkUiDefaults.DefaultUIConfig(0);
  }

  /**
   * onStart, onStop, onDestroy and onRelease all do nothing here.
   */
  @Override
  public void onStart() {

  }

  @Override
  public void onStop() {

  }

  @Override
  public void onDestroy() {

  }

  @Override
  public WebDelegate2 createWebDelegate() {
    return new WebDelegateImpl();
  }

  @Override
  public PageFactory createPageFactory() {
    return new PageFactoryImpl();
  }

  @Override
  public void onRelease() {

  }
}
