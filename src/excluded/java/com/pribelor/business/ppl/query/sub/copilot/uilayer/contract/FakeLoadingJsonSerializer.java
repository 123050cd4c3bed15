/*
 * Gson serializer for fake-loading UI states. It casts the input to the fake-loading state, builds
 * a JSON object through a callback that wraps that state and is run by parseOrNull, and falls back
 * to a fixed error string when no object comes back.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.TreeTypeAdapter;
import com.ss.android.common.utility.extension.SafeCallExtensions;

import java.lang.reflect.Type;

public final class FakeLoadingJsonSerializer implements JsonSerializer {

    @Override
    public JsonElement serialize(Object uIState, Type type, JsonSerializationContext context) {
        // The cast assumes Gson passes this serializer only fake-loading states, and any other
        // type throws ClassCastException.
        UIState.Normal.ModelStageUIState.Loading.FakeLoadingState fakeLoadingState = (UIState.Normal.ModelStageUIState.Loading.FakeLoadingState) uIState;
        JsonElement json = (JsonObject) SafeCallExtensions.parseOrNull(new UIStateJsonSerializer$fakeLoadingSerializer$1$1(fakeLoadingState), null);
        // A null result becomes a JSON string primitive instead of an object, so readers of this
        // output must accept both shapes.
        return json == null ? new JsonPrimitive("FakeLoading Parse Error") : json;
    }
}
