/*
 * Sealed set of guide strategies, plus the enum of guide display types.
 */
package com.pribelor.business.ppl.copilot.widgets

sealed class CopilotEnterGuideLogic {

    /**
     * Dependencies are lambdas, so each one is resolved only when it is invoked.
     */
    class CopilotNewUserGuideLogic(
        val copilotStateListener: () -> CopilotInputView.GuideCallback?,
        val showInputGuide: () -> Unit,

        // 提示引导显示的引导时间
        var inputGuideTimer: () -> InputGuideTimer
    ) : CopilotEnterGuideLogic()

    // 提示的展示类型.
    enum class GuideType {
        // 正常的显示方式
        NORMAL,
        // 文科生
        LIBERAL_ARTS,
    }
}
