/*
 * Turns UI stage states and query model stage states into short JSON labels for readable output.
 * Most state types get a serializer from toStringSerializer, whose lambda maps an instance to its
 * text. A few fold instance data into that text, such as a source or an image. GSON pairs each
 * serializer with its class through builder.b and then calls create to build one Gson instance.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import com.pribelor.business.ppl.query.uilayer.contract.ModelStageState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import preimage.PreImage
import java.lang.reflect.Type

/**
 * Serializers that write UI and model stage states in a compact, readable form.
 */
object UIStateJsonSerializer {

    /**
     * The lambda ignores the instance, so every InvisibleLoading is written as the same text,
     * "InvisibleLoading".
     */
    @JvmField
    val invisibleLoadingSerializer =
        toStringSerializer<UIState.Normal.ModelStageUIState.Loading.InvisibleLoading> {
            "InvisibleLoading"
        }

    /**
     * Wraps the full fake loading state under a "FakeLoading" key.
     */
    @JvmField
    val fakeLoadingSerializer = object : JsonSerializer<UIState.Normal.ModelStageUIState.Loading.FakeLoadingState> {
        // A fresh default Gson serializes the state, not GSON below, so nested fields are written
        // without the custom serializers in this object. The result has the form {"FakeLoading":
        // {...fields...}}. Null is passed to runOrDefault as the default.
        override fun serialize(
            src: UIState.Normal.ModelStageUIState.Loading.FakeLoadingState,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement? = ExtensionUtils.runOrDefault({
            JsonObject().apply {
                add("FakeLoading", Gson().toJsonTree(src))
            }
        }, null)
    }

    /**
     * NoModelSelection is written as "CrowdKey", a label that does not match its type name.
     */
    @JvmField
    val crowdKeySerializer =
        toStringSerializer<UIState.Normal.ModelKeyState.NoModelSelection> {
            "CrowdKey"
        }

    /**
     * Writes the same "Error" text as feUIStateErrorSerializer, so the output alone does not show
     * which state it came from.
     */
    @JvmField
    val errorSerializer =
        toStringSerializer<UIState.Normal.ModelStageUIState.Error> {
            "Error"
        }

    /**
     * The terminal step-by-step state is written as "Nothing".
     */
    @JvmField
    val nothingSerializer =
        toStringSerializer<UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance> {
            "Nothing"
        }

    /**
     * The query-side default loading stage is written as the bare string "FakeLoading", while
     * fakeLoadingSerializer uses the same word as an object key.
     */
    @JvmField
    val queryFakeLoadingSerializer =
        toStringSerializer<ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage> {
            "FakeLoading"
        }

    /**
     * The query waiting stage is labelled "NormalInit", but the UI NormalInit state is written as
     * "Init".
     */
    @JvmField
    val queryNormalInitSerializer =
        toStringSerializer<ModelStageState.ModelStage.PendingStage.WaitingStage> {
            "NormalInit"
        }

    /**
     * Shares the "AfterFakeLoadingInit" text with afterFakeLoadingInitSerializer, so pending query
     * stages and UI init states look alike in output.
     */
    @JvmField
    val queryAfterFakeLoadingInitSerializer =
        toStringSerializer<ModelStageState.ModelStage.PendingStage.BlockedStage> {
            "AfterFakeLoadingInit"
        }

    /**
     * Shares the "Init" text with normalInitSerializer.
     */
    @JvmField
    val feUIStateInitSerializer =
        toStringSerializer<UIState.Normal.ExtraStateHolder.FeInitState> {
            "Init"
        }

    @JvmField
    val feUIStateLoadingSerializer =
        toStringSerializer<UIState.Normal.ExtraStateHolder.FeLoadingState> {
            "Loading"
        }

    /**
     * The idle extra state is labelled "Finish".
     */
    @JvmField
    val feUIStateFinishSerializer =
        toStringSerializer<UIState.Normal.ExtraStateHolder.ExtraStateIdle> {
            "Finish"
        }

    @JvmField
    val feUIStateErrorSerializer =
        toStringSerializer<UIState.Normal.ExtraStateHolder.FeErrorState> {
            "Error"
        }

    @JvmField
    val normalInitSerializer =
        toStringSerializer<UIState.Normal.ModelStageUIState.Init.NormalInit> {
            "Init"
        }

    @JvmField
    val afterFakeLoadingInitSerializer =
        toStringSerializer<UIState.Normal.ModelStageUIState.Init.AfterFakeLoadingInit> {
            "AfterFakeLoadingInit"
        }

    /**
     * Gson with all the serializers above registered; null if it could not be built.
     */
    @JvmField
    val GSON: Gson? = ExtensionUtils.runOrDefault({
        // GSON is declared after every serializer field because object properties initialise in
        // source order. If it moved above them, the fields it reads would still be null here.
        val builder = GsonBuilder()
        builder.b(invisibleLoadingSerializer, UIState.Normal.ModelStageUIState.Loading.InvisibleLoading::class.java)
        builder.b(nothingSerializer, UIState.Normal.ModelStageUIState.StepByStepState.TerminalModelStageStateInstance::class.java)
        builder.b(crowdKeySerializer, UIState.Normal.ModelKeyState.NoModelSelection::class.java)
        builder.b(errorSerializer, ModelStageState.ModelStage.Error::class.java)
        builder.b(ModelStageState.ModelStage.FinishSerializer(), ModelStageState.ModelStage.Finish::class.java)
        builder.b(PbModelKey.PbModelKeySerializer(), PbModelKey::class.java)
        // A serializer for the base Init type is passed here, and the two Init subtypes get their
        // own fixed-label serializers on the next lines.
        builder.b(UIState.Normal.ModelStageUIState.InitSerializer(), UIState.Normal.ModelStageUIState.Init::class.java)
        builder.b(normalInitSerializer, UIState.Normal.ModelStageUIState.Init.NormalInit::class.java)
        builder.b(afterFakeLoadingInitSerializer, UIState.Normal.ModelStageUIState.Init.AfterFakeLoadingInit::class.java)
        builder.b(fakeLoadingSerializer, UIState.Normal.ModelStageUIState.Loading.FakeLoadingState::class.java)
        builder.b(queryFakeLoadingSerializer, ModelStageState.ModelStage.LoadingStage.DefaultLoadingStage::class.java)
        // Writes whatever RealLoadingStage.toString returns, so changing that method changes this
        // output.
        builder.b(
            toStringSerializer<ModelStageState.ModelStage.LoadingStage.RealLoadingStage> { it.toString() },
            ModelStageState.ModelStage.LoadingStage.RealLoadingStage::class.java
        )
        builder.b(queryNormalInitSerializer, ModelStageState.ModelStage.PendingStage.WaitingStage::class.java)
        builder.b(queryAfterFakeLoadingInitSerializer, ModelStageState.ModelStage.PendingStage.BlockedStage::class.java)
        builder.b(feUIStateInitSerializer, UIState.Normal.ExtraStateHolder.FeInitState::class.java)
        builder.b(feUIStateLoadingSerializer, UIState.Normal.ExtraStateHolder.FeLoadingState::class.java)
        builder.b(feUIStateFinishSerializer, UIState.Normal.ExtraStateHolder.ExtraStateIdle::class.java)
        builder.b(feUIStateErrorSerializer, UIState.Normal.ExtraStateHolder.FeErrorState::class.java)
        // Wraps the instance's own toString, giving text such as "DeepThinkingFinish(...)".
        builder.b(
            toStringSerializer<UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish> { "DeepThinkingFinish($it)" },
            UIState.Normal.ModelStageUIState.StepByStepState.DeepThinkingFinish::class.java
        )
        // Only the image property is written; for an image value x the output is "PreImage(x)".
        builder.b(
            toStringSerializer<PreImage> { "PreImage(${it.image})" },
            PreImage::class.java
        )
        builder.b(
            toStringSerializer<ModelStageState.SelectSource.SelectFromModelList> { "SelectFromModelList" },
            ModelStageState.SelectSource.SelectFromModelList::class.java
        )
        // Puts the source in the text, for example "SelectFromCheckAnswer(s)" when the source is
        // s.
        builder.b(
            toStringSerializer<ModelStageState.SelectSource.SelectFromCheckAnswer> { "SelectFromCheckAnswer(${it.source})" },
            ModelStageState.SelectSource.SelectFromCheckAnswer::class.java
        )
        // create builds the Gson instance once, during object initialisation, and that instance
        // becomes the value of GSON.
        builder.create()
    }, null)
}
