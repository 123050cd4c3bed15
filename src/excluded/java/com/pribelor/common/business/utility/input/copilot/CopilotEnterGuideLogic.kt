/*
 * Defines guide logic for the copilot input, where the new-user variant holds three supplier
 * lambdas and its ExecuteCheck callable reads the current copilot state on each call and shows the
 * input guide only when that state exists and has the guide enabled.
 */
package com.pribelor.common.business.utility.input.copilot

abstract class CopilotEnterGuideLogic {

    /**
     * 引导类型
     */
    enum class GuideType {
        NORMAL,
        LIBERAL_ARTS
    }

    /**
     * 新用户引导逻辑
     *
     * @param copilotStateListener CopilotState 获取器
     * @param showInputGuide       显示引导框functor
     * @param inputGuideTimer      InputGuideTimer 对象提供器
     */
    class CopilotNewUserGuideLogic(
        val copilotStateListener: () -> CopilotInputView.CopilotState?,
        val showInputGuide: () -> Unit,
        val inputGuideTimer: () -> InputGuideTimer?
    ) : CopilotEnterGuideLogic() {

        // 引导框引导流程检测逻辑
        class ExecuteCheck(
            private val guideLogic: CopilotNewUserGuideLogic
        ) : () -> Unit {
            override fun invoke() {
                guideLogic.apply {
                    // A null state from the supplier skips the check without showing anything, and
                    // the timer supplier is never read by this check.
                    copilotStateListener()?.let { state ->
                        if (state.isGuideEnabled()) {
                            showInputGuide()
                        }
                    }
                }
            }
        }
    }
}
