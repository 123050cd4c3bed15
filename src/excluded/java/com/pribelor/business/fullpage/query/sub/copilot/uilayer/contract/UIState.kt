/*
 * Models what the copilot answer page shows: either nothing (AbsentState) or a Normal snapshot
 * holding the title, the model list, and per-model body and FE states keyed by ModelType. Normal
 * derives the title bar flags and its loading and settled checks from those maps, and skips
 * CrowdKey entries in the loading checks. The nested ModelStageUIState tree runs from init states
 * through several loading variants to answered or error, and each Displayable variant decides on
 * its own whether the stage-2 Lottie shows. The companion turns any state into a log string, and
 * builds JSON only on local test channels.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.DeepThinkingLoadingViewHolder
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking.R2ThinkingUnitViewHolder
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.welsato.h.model_question.proto.MODEL_QUESTION.AnalysisPhase
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.extension.tryOrNull
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import ui.spec.ImageSpec
import java.lang.reflect.Type

/** 负责UI表现的状态 */
sealed interface UIState {
    enum class TwoState { DISABLE, NORMAL }

    object AbsentState : UIState { // 不展示
        /**
         * Declared as a member extension, so it is only callable where AbsentState is in scope; it
         * runs block with the receiver smart-cast to Normal, and does nothing for any other
         * UIState.
         */
        fun UIState.ifNormal(block: (Normal) -> Unit) {
            if (this is Normal) {
                block(this)
            }
        }
    }

    /**
     * Immutable snapshot of the page; the two maps are keyed by ModelType, and the selection,
     * loading and title helpers below only read these fields.
     */
    data class Normal(
        /** 正文的标题 */
        val innerTitleState: InnerTitleState,
        val modelListUIState: ModelListState,
        /** 用于控制正文模块的state */
        val allModelStageUIState: Map<ModelType, ModelStageUIState>,
        /** 控制FE的state */
        val allModelFEUIState: Map<ModelType, StageState>,
        /** 作答界面,当前选择的模型 */
        val selectedModel: ModelType?,
        /** 作答界面, 当前选择的超级模型 */
        val selectedSuperModel: ModelType.AIModelKey?,
        /** 是否正在显示模型切换弹窗 */
        val isShowingModelChangePanel: Boolean,
        /** 是否是vip用户 */
        val isPlus: Boolean,
        val plusSwitch: Boolean,
        /** 是否处于loading状态 */
        val hasAnswerLoading: Boolean
    ) : UIState {

        fun titleState(): TitleState {
            // showPlusEntry needs plusSwitch on, a non-plus user, a model list past INIT and a
            // finished title; titleLoading means the title is FINISH while the list is still INIT.
            // E.g. plusSwitch=true, isPlus=false, list FINISH, title FINISH gives
            // showPlusEntry=true and titleLoading=false.
            return TitleState(
                innerTitleState,
                plusSwitch && !isPlus && modelListUIState.state != ThreeState.INIT &&
                        innerTitleState.showTitle == ThreeState.FINISH,
                innerTitleState.showTitle == ThreeState.FINISH && modelListUIState.state == ThreeState.INIT
            )
        }

        /**
         * 当前选中模型的正文是否已进入结束态（含错误态）
         */
        fun isSelectedStageSettled(): Boolean {
            // When used as an expression with no else branch, so a new ModelStageUIState subtype
            // will not compile until it is placed here; a null lookup result, including no
            // selected model, counts as not settled.
            return when (allModelStageUIState[selectedModel]) {
                ModelStageUIState.ErrorState -> true
                ModelStageUIState.Answered.NothingState -> true
                is ModelStageUIState.Answered.StepByStep -> true
                is ModelStageUIState.InitState -> false
                ModelStageUIState.Loading.InvisibleLoading -> false
                is ModelStageUIState.Loading.VisibleLoading -> false
                is ModelStageUIState.Loading.FakeLoading -> false
                is ModelStageUIState.Loading.DeepThinkingLoading -> false
                is ModelStageUIState.Answered.DeepThinkingFinish -> true
                null -> false
            }
        }

        fun hasFeLoading(): Boolean {
            // True if any non-crowd model has FE state FeLoadingState while its body stage is not
            // ErrorState. E.g. FE loading plus VisibleLoading gives true; FE loading plus
            // ErrorState gives false, so an errored body hides its FE spinner.
            return allModelFEUIState.any {
                (it.key !is ModelType.CrowdKey) && (it.value is StageState.FeLoadingState) &&
                        allModelStageUIState[it.key] !is ModelStageUIState.ErrorState
            }
        }

        fun hasStageLoading(): Boolean {
            // Any Loading subtype counts, including InvisibleLoading and DeepThinkingLoading;
            // CrowdKey entries are ignored, and an empty map gives false.
            return allModelStageUIState.any {
                val allLoading =
                    it.key !is ModelType.CrowdKey && it.value is ModelStageUIState.Loading
                allLoading
            }
        }

        // 正文是否在loading
        fun isAnswerLoading(): Boolean {
            // Combines the body-stage maps, the explicit hasAnswerLoading flag and FE loading, so
            // any one of them is enough to report loading.
            return hasStageLoading() || hasAnswerLoading || hasFeLoading()
        }

        /**
         * 模型类型可选 + 各自的状态
         */
        sealed interface ModelStageUIState {

            /**
             * Answers whether the stage-2 Lottie should show for this stage; implemented here by
             * VisibleLoading, FakeLoading, DeepThinkingLoading and DeepThinkingFinish.
             */
            interface Displayable {
                fun showStage2Lottie(): Boolean
            }

            object ErrorState : ModelStageUIState
            sealed interface InitState : ModelStageUIState {
                object IdleUIState : InitState
                object EmptyUIState : InitState
            }

            // 所有初始态都序列化成 "Init"
            class InitSerializer : JsonSerializer<InitState> {
                /**
                 * Ignores src and context, so IdleUIState and EmptyUIState give identical JSON and
                 * cannot be told apart in logs.
                 */
                override fun serialize(
                    src: InitState?,
                    typeOfSrc: Type?,
                    context: JsonSerializationContext?
                ): JsonElement {
                    return JsonPrimitive("Init")
                }
            }

            sealed interface Loading : ModelStageUIState {
                /**
                 * Shared shape of VisibleLoading and FakeLoading: the loading items by key plus an
                 * optional piv key.
                 */
                sealed interface LoadingUIState : Loading, Displayable {
                    val loadingItems: Map<LoadingItemKey, CopilotLoadingItem>
                    val piv: LoadingItemKey?

                    fun updateLoading(
                        items: Map<LoadingItemKey, CopilotLoadingItem> = loadingItems,
                        newPiv: LoadingItemKey? = piv
                    ): LoadingUIState {
                        // Each default reuses the current value, so passing only items keeps piv,
                        // and the result keeps the concrete class and its shouldShowStage2Lottie.
                        // The when has no else, so a new LoadingUIState implementation must be
                        // added here.
                        return when (this) {
                            is FakeLoading -> copy(loadingItems = items, piv = newPiv)
                            is VisibleLoading -> copy(loadingItems = items, piv = newPiv)
                        }
                    }
                }

                /**
                 * Counts as loading in hasStageLoading but is not Displayable, so it carries no
                 * items or Lottie decision.
                 */
                object InvisibleLoading : Loading

                data class VisibleLoading(
                    override val loadingItems: Map<LoadingItemKey, CopilotLoadingItem>,
                    override val piv: LoadingItemKey?,
                    val shouldShowStage2Lottie: Boolean
                ) : LoadingUIState {

                    override fun showStage2Lottie(): Boolean {
                        return shouldShowStage2Lottie
                    }
                }

                data class FakeLoading(
                    override val loadingItems: Map<LoadingItemKey, CopilotLoadingItem>,
                    override val piv: LoadingItemKey?,
                    val shouldShowStage2Lottie: Boolean
                ) : LoadingUIState {
                    override fun showStage2Lottie(): Boolean {
                        return shouldShowStage2Lottie
                    }
                }

                /**
                 * Holds data for all three deep-thinking stages at once; curStageType picks which
                 * stage's allowsStage2Lottie is consulted, after the customShouldShowStage2Lottie
                 * gate.
                 */
                data class DeepThinkingLoading(
                    val stage1: Stage1,
                    val stage2: Stage2,
                    val stage3: Stage3,
                    val curStageType: StageType,
                    val needGuide: Boolean,
                    val customShouldShowStage2Lottie: Boolean,
                    val showTime: Boolean,
                ) : Loading, Displayable {
                    interface StageData {
                        fun allowsStage2Lottie(): Boolean
                    }

                    data class Stage3(
                        val checkAnswerData: CheckAnswerData?,
                        val sourceContent: R2ThinkingUnitViewHolder.ContentItem.SourceContent,
                        val thinkingContent: Pair<Boolean, Map<String, String>>,
                        val style: DeepThinkingLoadingViewHolder.Style,
                        val tiledContentABGroup: Boolean,
                        val finalDataScrollFinish: Boolean, // 数据滚动是否完成
                        val curStage: DeepThinkingStage
                    ) : StageData {
                        data class CheckAnswerData(
                            val checkAnswerTitle: String,
                            val checkAnswerContent: String
                        )

                        enum class DeepThinkingStage {
                            CheckAnswer,
                            SourceAndThinking
                        }

                        /**
                         * Computed once per construction, and copy recomputes it: it requires the
                         * half style and either an unset thinking flag or an unfinished scroll.
                         * E.g. half, flag true, scroll finished gives false; half, flag true,
                         * scroll not finished gives true.
                         */
                        val lottieEnabled = style == DeepThinkingLoadingViewHolder.Style.half &&
                                (!thinkingContent.first || !finalDataScrollFinish)

                        override fun allowsStage2Lottie(): Boolean {
                            return lottieEnabled
                        }

                        fun hasContent(): Boolean {
                            // checkAnswerContent is a non-null String, so the first test is true
                            // whenever checkAnswerData exists; otherwise any source or any
                            // thinking entry counts as content.
                            return checkAnswerData?.checkAnswerContent != null
                                    || sourceContent.sources.isNotEmpty()
                                    || thinkingContent.second.isNotEmpty()
                        }
                    }

                    data class Stage1(
                        val data: String
                    ) : StageData {
                        /**
                         * Stage1 is always finished and always allows the Lottie, whatever its
                         * data.
                         */
                        val isFinish = true
                        val lottieEnabled = true
                        override fun allowsStage2Lottie(): Boolean {
                            return lottieEnabled
                        }
                    }

                    data class Stage2(
                        val data: List<String>,
                        val isFinish: Boolean,
                    ) : StageData {
                        /**
                         * Allows the Lottie whatever isFinish says; only Stage3 can veto it.
                         */
                        val lottieEnabled = true
                        override fun allowsStage2Lottie(): Boolean {
                            return lottieEnabled
                        }
                    }

                    override fun showStage2Lottie(): Boolean {
                        // The custom flag must be true, and the current stage must allow it. E.g.
                        // custom=true, S1 gives true; custom=true, S3 with a non-half style gives
                        // false; custom=false always gives false.
                        return customShouldShowStage2Lottie && when (curStageType) {
                            StageType.S1 -> stage1
                            StageType.S2 -> stage2
                            StageType.S3 -> stage3
                        }.allowsStage2Lottie()
                    }

                    enum class StageType {
                        S1,
                        S2,
                        S3
                    }
                }
            }

            sealed interface Answered : ModelStageUIState {
                /**
                 * Finished answer shown as a list of steps, each identified by its StepItemKey;
                 * clickHeader is the action attached to the header.
                 */
                data class StepByStep(
                    val itemList: List<StepItemData>,
                    val isClose: Boolean,
                    val clickHeader: UIAction
                ) : Answered {
                    sealed interface StepItemData {
                        val key: StepItemKey

                        data class SourceStep(
                            val sourceList: List<CopilotLoadingItem.SearchingSource.Source>,
                            val addSourceAction: UIAction.ClickAddSourceAction,
                            val canAddSource: Boolean
                        ) : StepItemData {
                            /**
                             * The key is fixed per step type, Source here and Analysis below,
                             * whatever the step's contents.
                             */
                            override val key: StepItemKey = StepItemKey.Source
                        }

                        data class AnalysisStep(val phaseList: List<AnalysisPhase>) : StepItemData {
                            override val key: StepItemKey = StepItemKey.Analysis
                        }
                    }
                }

                object NothingState : Answered

                /**
                 * Carries Stage3's fields once deep thinking ends, but thinkingContent is the bare
                 * map, without Stage3's Boolean flag.
                 */
                data class DeepThinkingFinish(
                    val checkAnswerData: Loading.DeepThinkingLoading.Stage3.CheckAnswerData?,
                    val sourceContent: R2ThinkingUnitViewHolder.ContentItem.SourceContent,
                    val thinkingContent: Map<String, String>,
                    val style: DeepThinkingLoadingViewHolder.Style,
                    val realR1: Boolean,
                    val needGuide: Boolean,
                    val showTime: Boolean,
                    val finalDataScrollFinish: Boolean,
                    val customShouldShowStage2Lottie: Boolean
                ) : Answered, Displayable {
                    override fun showStage2Lottie(): Boolean {
                        // Like Stage3's rule plus the custom gate, but without the thinking flag:
                        // only the half style and an unfinished scroll matter.
                        return customShouldShowStage2Lottie &&
                                style == DeepThinkingLoadingViewHolder.Style.half &&
                                !finalDataScrollFinish
                    }
                }
            }
        }


        /**
         * The state here is what titleState compares against ThreeState.INIT.
         */
        data class ModelListState(
            val modelList: List<SingleModelState>,
            val state: ThreeState
        ) {
            data class SingleModelState(
                val type: ModelType,
                val name: String,
                val bg: Int,
                val icon: ImageSpec,
                val subTitle: String? = null,
                val showGuide: Boolean = false,
                val playModelLottieAnimation: Boolean = false
            )
        }

        /**
         * The default title is read from a string resource on each construction that omits it.
         */
        data class InnerTitleState(
            val title: String = getString(R.string.ppl_ai_assistant),
            val showIcon: ThreeState = ThreeState.INIT,
            val showTitle: ThreeState = ThreeState.INIT
        )

        data class TitleState(
            val innerTitleState: InnerTitleState,
            val showPlusEntry: Boolean,
            val titleLoading: Boolean
        )

        /**
         * Per-model FE state; of these, Normal's checks only test for FeLoadingState.
         */
        sealed interface StageState {
            object FeInitState : StageState
            object FeLoadingState : StageState
            object FeErrorState : StageState
            object ExtraStateIdle : StageState
        }

        /**
         * Map keys for Normal's per-model state. AIModelKey is a data class, so two instances with
         * equal PbModelKey address the same entry; CrowdKey is excluded from every loading check.
         */
        sealed interface ModelType {
            object EntranceType : ModelType {
                /**
                 * The label returned here, not the object name, is what appears when the key is
                 * printed or logged.
                 */
                override fun toString(): String {
                    return "LiveTutorKey"
                }
            }

            data class AIModelKey(
                val key: PbModelKey,
            ) : ModelType
            object CrowdKey : ModelType {
                override fun toString(): String {
                    return "CrowdKey"
                }
            }
        }
    }

    companion object {
        /** 本地测试包把状态序列化成json，其余情况只返回 "UIState" */
        fun toLogStr(any: Any): String {
            if (!ChannelUtils.isLocalTestOrUpdate(BaseApplication.getApp())) {
                return "UIState"
            }
            return tryOrNull({ UIStateJsonSerializer.gson?.toJson(any) }, null) ?: "Parse Err"
        }
    }

    /**
     * Uses as?, so it returns null for AbsentState instead of throwing; as a member extension it
     * needs a UIState in scope to be called.
     */
    fun UIState.toNormal(): Normal? = this as? Normal
}
