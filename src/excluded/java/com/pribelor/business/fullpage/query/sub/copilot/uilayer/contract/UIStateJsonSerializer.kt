/*
 * Builds one shared Gson for the copilot UI states, model stages and a few related value types.
 * Most pairings use create, whose lambda returns a string label. Several lambdas ignore the
 * instance and return constant text. Others put the instance itself, or one of its fields, into
 * the text. The serializers are kept as fields so other code can reach them directly, and the GSON
 * field passes each one, with its class, to the builder's b method.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.pribelor.business.fullpage.query.uilayer.contract.ModelStageState
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.service.idladdtionaldef.PbModelKey
import preimage.PreImage

object UIStateJsonSerializer {

    // Each state class gets its own serializer that writes it as a fixed name.

    @JvmField
    val normalInitSerializer = create<UIState.Normal.ModelStageUIState.InitState.NormalInit> { "Init" }

    /**
     * IdleUIState gets the label "AfterFakeLoadingInit", the same text that
     * queryAfterFakeLoadingInit returns for PendingSecondStage, so the text alone does not show
     * which of the two types it came from.
     */
    @JvmField
    val afterFakeLoadingInitSerializer = create<UIState.Normal.ModelStageUIState.InitState.IdleUIState> { "AfterFakeLoadingInit" }

    @JvmField
    val invisibleLoadingSerializer = create<UIState.Normal.ModelStageUIState.Loading.InvisibleLoading> { "InvisibleLoading" }

    /**
     * Unlike its neighbours, this is a FakeLoadingSerializer instance rather than a create result,
     * so no label lambda here decides its output.
     */
    @JvmField
    val fakeLoadingSerializer = FakeLoadingSerializer()

    @JvmField
    val crowdKeySerializer = create<UIState.Normal.ModelType.CrowdKey> { "CrowdKey" }

    @JvmField
    val errorSerializer = create<UIState.Normal.ModelStageUIState.ErrorState> { "Error" }

    @JvmField
    val nothingSerializer = create<UIState.Normal.ModelStageUIState.Answered.NothingState> { "Nothing" }

    @JvmField
    val queryFakeLoading = create<ModelStageState.ModelStage.LoadingStage.PlainLoadingStage> { "FakeLoading" }

    @JvmField
    val queryNormalInit = create<ModelStageState.ModelStage.PendingStage.PendingFirstStage> { "NormalInit" }

    @JvmField
    val queryAfterFakeLoadingInit = create<ModelStageState.ModelStage.PendingStage.PendingSecondStage> { "AfterFakeLoadingInit" }

    /**
     * "Init" here and "Error" at feUIStateError repeat the labels of normalInitSerializer and
     * errorSerializer, so the text cannot tell a StageState from a ModelStageUIState.
     */
    @JvmField
    val feUIStateInit = create<UIState.Normal.StageState.FeInitState> { "Init" }

    @JvmField
    val feUIStateLoading = create<UIState.Normal.StageState.FeLoadingState> { "Loading" }

    @JvmField
    val feUIStateFinish = create<UIState.Normal.StageState.ExtraStateIdle> { "Finish" }

    @JvmField
    val feUIStateError = create<UIState.Normal.StageState.FeErrorState> { "Error" }

    /**
     * The object's fields are set in declaration order, so every serializer field above already
     * holds a value when this block reads it. Moving GSON above them would pass nulls to b. GSON
     * is nullable and comes from runSafely with null as its second argument, so callers must
     * handle null.
     */
    @JvmField
    val GSON: Gson? = runSafely({
        val builder = GsonBuilder()
        builder.b(
            invisibleLoadingSerializer,
            UIState.Normal.ModelStageUIState.Loading.InvisibleLoading::class.java
        )
        builder.b(
            nothingSerializer,
            UIState.Normal.ModelStageUIState.Answered.NothingState::class.java
        )
        builder.b(crowdKeySerializer, UIState.Normal.ModelType.CrowdKey::class.java)
        builder.b(
            errorSerializer,
            ModelStageState.ModelStage.ErrorStage::class.java
        )
        builder.b(
            ModelStageState.ModelStage.FinishSerializer(),
            ModelStageState.ModelStage.FinishStage::class.java
        )
        builder.b(
            PbModelKey.PbModelKeySerializer(),
            PbModelKey::class.java
        )
        builder.b(
            UIState.Normal.ModelStageUIState.InitSerializer(),
            UIState.Normal.ModelStageUIState.InitState::class.java
        )
        builder.b(normalInitSerializer, UIState.Normal.ModelStageUIState.InitState.NormalInit::class.java)
        builder.b(
            afterFakeLoadingInitSerializer,
            UIState.Normal.ModelStageUIState.InitState.IdleUIState::class.java
        )
        builder.b(
            fakeLoadingSerializer,
            UIState.Normal.ModelStageUIState.Loading.FakeLoadingState::class.java
        )
        builder.b(
            queryFakeLoading,
            ModelStageState.ModelStage.LoadingStage.PlainLoadingStage::class.java
        )
        // No field holds this serializer, and its text is the instance's own string form, so the
        // output changes from instance to instance.
        builder.b(
            create<ModelStageState.ModelStage.LoadingStage.NormalLoadingStage> { "${it}" },
            ModelStageState.ModelStage.LoadingStage.NormalLoadingStage::class.java
        )
        builder.b(
            queryNormalInit,
            ModelStageState.ModelStage.PendingStage.PendingFirstStage::class.java
        )
        builder.b(
            queryAfterFakeLoadingInit,
            ModelStageState.ModelStage.PendingStage.PendingSecondStage::class.java
        )

        builder.b(
            feUIStateInit,
            UIState.Normal.StageState.FeInitState::class.java
        )
        builder.b(
            feUIStateLoading,
            UIState.Normal.StageState.FeLoadingState::class.java
        )

        builder.b(
            feUIStateFinish,
            UIState.Normal.StageState.ExtraStateIdle::class.java
        )
        builder.b(
            feUIStateError,
            UIState.Normal.StageState.FeErrorState::class.java
        )

        // From here on, most labels wrap a value taken from the instance, as when a PreImage
        // becomes "PreImage(" followed by its highUri and ")".
        builder.b(
            create<UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish>{ "DeepThinkingFinish($it)" },
            UIState.Normal.ModelStageUIState.Answered.DeepThinkingFinish::class.java
        )
        builder.b(create<PreImage> {
            "PreImage(${it.highUri})"
        }, PreImage::class.java)
        // The text differs from the class name: every NoSolutionReason is written as
        // "SelectFromModelList", whatever its contents.
        builder.b(create<ModelStageState.SolutionReason.NoSolutionReason> {
            "SelectFromModelList"
        }, ModelStageState.SolutionReason.NoSolutionReason::class.java)

        builder.b(create<ModelStageState.SolutionReason.SelectFromCheckAnswer> {
            "SelectFromCheckAnswer(${it.fromModelKey})"
        }, ModelStageState.SolutionReason.SelectFromCheckAnswer::class.java)
        // GsonBuilder.create builds the Gson from all the pairings given above, and any pairing
        // added after this call would not be included.
        builder.create()
    }, null)
}
