/*
 * Gson serializer for the fake-loading UI state. It casts the source to FakeLoadingState, runs a
 * task built from that state through ExtensionUtils.runSafely, and returns the JsonElement that
 * comes back.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.google.gson.q_2;
import com.ss.android.common.utility.extension.ExtensionUtils;

import java.lang.reflect.Type;

/**
 * FakeLoading 状态序列化器，序列化失败时返回错误提示
 */
public final class FakeLoadingSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // The cast assumes Gson hands this serializer only FakeLoadingState values; any other type
        // throws ClassCastException here.
        UIState.Normal.ModelStageUIState.Loading.FakeLoadingState state =
                (UIState.Normal.ModelStageUIState.Loading.FakeLoadingState) src;
        JsonElement json = (q_2) ExtensionUtils.runSafely(
                new UIStateJsonSerializer$fakeLoadingSerializer$1$1(state), null);
        // A null result is swapped for a fixed JSON string primitive, so this method never returns
        // null to Gson.
        return json == null ? new JsonPrimitive("FakeLoading Parse Error") : json;
    }
}
