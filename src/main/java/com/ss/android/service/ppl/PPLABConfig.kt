/*
 * Holds one immutable value with all the experiment settings read by this package. Two settings
 * are interfaces that each expose a typed variant, six are group values taken from the imported
 * experiment classes, and paragraph selection falls back to a disabled config when the caller
 * passes none.
 */
package com.ss.android.service.ppl

import app.abtest.ChatSelectAbTest
import app.abtest.ChatStudyModeAbTest
import app.abtest.NormalModelLoadingAbTest
import app.abtest.ProDeepThinkingAbTest
import app.abtest.QuestionCropAbTest
import app.abtest.ThinkingReflectingAbTest

/**
 * AB实验配置
 */
data class PPLABConfig(
    val switchModelConfig: ISwitchModelConfig,
    val handWritingSolutionConfig: IHandWritingSolutionConfig,
    val normalModelLoadingConfig: NormalModelLoadingAbTest.NormalModelLoadingGroup,
    val proDeepThinkingABTest: ProDeepThinkingAbTest.ProDeepThinkingGroup,
    val thinkingReflecting: ThinkingReflectingAbTest.ThinkingReflectingGroup,
    val questionCropABTest: QuestionCropAbTest.QuestionCropGroup,
    val chatSelectABTest: ChatSelectAbTest.ChatSelectGroup,
    val chatStudyModeABTest: ChatStudyModeAbTest.StudyModeGroup,
    val paragraphSelectionConfig: ParagraphSelectionConfig = ParagraphSelectionConfig(),
    ) {

    /** The web's paragraph selection v1 switch; off, as no A/B config names it. */
    class ParagraphSelectionConfig(val enable: Boolean = false) {
        /**
         * Returns the constructor flag as is, so a config built with no argument reports false.
         */
        fun isEnabled() = enable
    }

    //切换模型配置
    interface ISwitchModelConfig {

        /**
         * Each variant carries an integer code equal to its position, 0 to 2.
         */
        enum class SwitchModelType(val value: Int) {
            V0(0),
            V1(1),
            V2(2);

            companion object
        }

        val type: SwitchModelType
    }


    //手写/修改解析
    interface IHandWritingSolutionConfig {

        /**
         * Only two variants exist here, with codes 0 and 1.
         */
        enum class HandWritingSolutionType(val value: Int) {
            V0(0),
            V1(1);

            companion object
        }

        val type: HandWritingSolutionType
    }


    /**
     * Each constant's string value is the same as its name.
     */
    enum class NormalModelLoadingConfigType(val value: String) {
        V0("V0"),
        V1("V1");

        companion object
    }
}
