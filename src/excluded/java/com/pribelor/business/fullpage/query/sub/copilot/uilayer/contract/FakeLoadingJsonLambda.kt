package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.google.gson.Gson
import com.google.gson.JsonObject

// Wraps a fake-loading state in a JSON object under the "FakeLoading" key.
internal class FakeLoadingJsonLambda(private val src: UIState.Normal.ModelStageUIState.Loading.FakeLoadingState) : () -> JsonObject {
    /**
     * A new Gson is built on each call rather than sharing UIStateJsonSerializer.GSON, and each
     * call returns a fresh object.
     */
    override fun invoke(): JsonObject =
        JsonObject().also {
            it.t("FakeLoading", Gson().n(src))
        }
}
