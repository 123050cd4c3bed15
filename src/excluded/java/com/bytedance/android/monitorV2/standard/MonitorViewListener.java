/*
 * Receives monitoring callbacks for views: container errors, custom events, hybrid events with
 * JSON payloads and attached hybrid contexts. getViewSession maps a View to its session of type T.
 */
package com.bytedance.android.monitorV2.standard;

import android.view.View;

import com.bytedance.android.monitorV2.base.MonitorViewSession;

import events.CustomEvent;
import events.ResultEvent;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public interface MonitorViewListener<T extends MonitorViewSession<?>> {
    T getViewSession(@NotNull View view);

    void onHybridContextAttached(@NotNull String str, View view);

    /**
     * The View parameter of each callback carries no non-null annotation, unlike the other
     * parameters.
     */
    void onReceivedContainerError(View view, @NotNull String str, @NotNull ResultEvent resultEvent, @NotNull ContainerError containerError);

    void onReceivedCustomEvent(View view, @NotNull CustomEvent customEvent);

    void onReceivedHybridEvent(View view, @NotNull String str, @NotNull JSONObject jSONObject);
}
