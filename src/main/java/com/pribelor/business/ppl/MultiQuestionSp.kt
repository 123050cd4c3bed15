/*
 * Stores A/B test payloads and model-picker settings as values in the "multi_question"
 * preferences, and decodes the JSON payloads into typed group configs. Raw strings are read and
 * written through delegated properties. The parsed views decode those strings. The lazy views
 * decode once and keep that result, so a later write to the raw string is not seen through them.
 * The two function-typed views decode again on every call. getModels decodes a stored JSON array
 * of models and falls back to four built-in entries.
 */
package com.pribelor.business.ppl

import app.abtest.ChatSelectAbTest
import app.abtest.ChatStudyModeAbTest
import app.abtest.NormalModelLoadingAbTest
import app.abtest.ProDeepThinkingAbTest
import app.abtest.QuestionCropAbTest
import app.abtest.ThinkingReflectingAbTest
import com.renvenia.android.h.intelligence.R
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.getResourceUri
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import com.ss.android.service.ppl.PPLABConfig
import kotlin.LazyThreadSafetyMode

object MultiQuestionSp : HSharedPreferences("multi_question") {

    /**
     * Raw JSON for the pro deep-thinking test, empty until written; parsedProDeepThinkingABTest
     * decodes it.
     */
    var proDeepThinkingABTest by SharedPreferenceDelegate(this, "pro_deepthinking_abtest", "")

    var thinkingReflecting by SharedPreferenceDelegate(this, "pro_thinking_reflecting", "")

    /**
     * PUBLICATION mode may run the initializer on several threads at once, but only the first
     * value published is kept. A null from decoding, or a missing config field, gives a default
     * group instead. Passing null as runSafely's fallback sends that path to the same default.
     */
    val parsedThinkingReflecting: ThinkingReflectingAbTest.ThinkingReflectingGroup by lazy(LazyThreadSafetyMode.PUBLICATION) {
        runSafely({
            GsonUtils.fromJsonOrNull(thinkingReflecting, ThinkingReflectingAbTest::class.java)?.config
        }, null) ?: ThinkingReflectingAbTest.ThinkingReflectingGroup()
    }

    /**
     * Follows the same pattern as parsedThinkingReflecting: decode once, with a default
     * ProDeepThinkingGroup when nothing usable is decoded.
     */
    val parsedProDeepThinkingABTest: ProDeepThinkingAbTest.ProDeepThinkingGroup by lazy(LazyThreadSafetyMode.PUBLICATION) {
        runSafely({
            GsonUtils.fromJsonOrNull(proDeepThinkingABTest, ProDeepThinkingAbTest::class.java)?.config
        }, null) ?: ProDeepThinkingAbTest.ProDeepThinkingGroup()
    }

    var normalModelLoadingConfig by SharedPreferenceDelegate(this, "normal_model_loading_config", "")

    var questionCropAbtest by SharedPreferenceDelegate(this, "question_crop_abtest", "")

    /**
     * Decodes questionCropAbtest once, with a default QuestionCropGroup as the fallback.
     */
    val parsedQuestionCropABTest: QuestionCropAbTest.QuestionCropGroup by lazy(LazyThreadSafetyMode.PUBLICATION) {
        runSafely({
            GsonUtils.fromJsonOrNull(questionCropAbtest, QuestionCropAbTest::class.java)?.config
        }, null) ?: QuestionCropAbTest.QuestionCropGroup()
    }

    var chatSelectAbtest by SharedPreferenceDelegate(this, "chat_select_abtest", "")

    /**
     * Being a function rather than a lazy value, each call reads chatSelectAbtest again, so later
     * writes are seen. There is no default group here: callers get null when nothing decodes.
     * Unlike the lazy views, this call is not wrapped in runSafely.
     */
    val parseChatSelectABTest: () -> ChatSelectAbTest.ChatSelectGroup? = {
        GsonUtils.fromJsonOrNull(chatSelectAbtest, ChatSelectAbTest::class.java)?.config
    }

    var chatStudyModeAbtest by SharedPreferenceDelegate(this, "chat_study_mode_abtest", "")

    /**
     * Works the same way as parseChatSelectABTest: it decodes on each call and may return null.
     */
    val parseChatStudyModeABTest: () -> ChatStudyModeAbTest.StudyModeGroup? = {
        GsonUtils.fromJsonOrNull(chatStudyModeAbtest, ChatStudyModeAbTest::class.java)?.config
    }

    /**
     * Unlike the other lazy views, decoding here is not wrapped in runSafely. A null result still
     * falls back to a default NormalModelLoadingGroup.
     */
    val parsedNormalModelLoadingConfig: NormalModelLoadingAbTest.NormalModelLoadingGroup by lazy(LazyThreadSafetyMode.PUBLICATION) {
        GsonUtils.fromJsonOrNull(normalModelLoadingConfig, NormalModelLoadingAbTest::class.java)?.config
            ?: NormalModelLoadingAbTest.NormalModelLoadingGroup()
    }

    /**
     * Reads -1 while nothing has been stored.
     */
    var debugSwitchModelConfig by SharedPreferenceDelegate(this, "debug_switch_model_config", -1)

    /**
     * Fixed instance whose type is always V2. It is not read from storage.
     */
    val realSwitchModelConfig = SwitchModelConfig()

    /**
     * Fixed instance whose type is always V0.
     */
    val handWritingSolutionConfig = HandWritingSolutionConfig()

    /**
     * JSON array of SolveModel objects, decoded by getModels.
     */
    var modelList by SharedPreferenceDelegate(this, "modelList", "")

    var showMultiPicGuideBefore by SharedPreferenceDelegate(this, "show_multi_pic_guide_before", false)

    var useAdditionalPics by SharedPreferenceDelegate(this, "use_additional_pics", false)

    class SwitchModelConfig : PPLABConfig.ISwitchModelConfig {
        override val type: PPLABConfig.ISwitchModelConfig.SwitchModelType =
            PPLABConfig.ISwitchModelConfig.SwitchModelType.V2
    }

    class HandWritingSolutionConfig : PPLABConfig.IHandWritingSolutionConfig {
        override val type: PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType =
            PPLABConfig.IHandWritingSolutionConfig.HandWritingSolutionType.V0
    }

    // Stored model list, or the built-in defaults when nothing is stored.
    fun getModels(): List<PB_QUESTION.SolveModel> {
        // If decoding returns null, nothing is added and the list stays empty.
        val result = arrayListOf<PB_QUESTION.SolveModel>().also {
            GsonUtils.fromJsonOrNull(modelList, Array<PB_QUESTION.SolveModel>::class.java)?.forEach { i ->
                it.add(i)
            }
        }
        // Empty covers three cases: nothing stored, text that does not decode, and a stored "[]".
        // For example, modelList = "[]" decodes to a zero-length array, and the four defaults are
        // returned.
        if (result.isEmpty()) {
            // Each default gets a 54 by 54 icon whose uri points to a bundled drawable.
            return mutableListOf(
                PB_QUESTION.SolveModel().apply {
                    modelKey = "gauth_ai"
                    modelName = "Gauth AI"
                    modelIcon = Model_Common.Image().apply {
                        width = 54
                        height = 54
                        uri = getResourceUri(R.drawable.ic_model_gauth_ai)
                    }
                },
                PB_QUESTION.SolveModel().apply {
                    modelKey = "gauth_ai_pro"
                    modelName = "Gauth AI Pro"
                    modelIcon = Model_Common.Image().apply {
                        width = 54
                        height = 54
                        uri = getResourceUri(R.drawable.ic_model_gauth_ai_pro)
                    }
                },
                PB_QUESTION.SolveModel().apply {
                    modelKey = "gpt-4"
                    modelName = "GPT-4o"
                    modelIcon = Model_Common.Image().apply {
                        width = 54
                        height = 54
                        uri = getResourceUri(R.drawable.ic_model_gpt4)
                    }
                },
                PB_QUESTION.SolveModel().apply {
                    modelKey = "gemini"
                    modelName = "Gemini 1.5 pro"
                    modelIcon = Model_Common.Image().apply {
                        width = 54
                        height = 54
                        uri = getResourceUri(R.drawable.ic_model_gemini)
                    }
                }
            )
        } else {
            return result
        }
    }
}
