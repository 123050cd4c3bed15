package aitutor

import oblelia.PPLServiceProxy

/**
 * The server's chat study-mode A/B group (chat_study_mode_abtest), the parent experiment under
 * which the tutor tab's study mode runs.
 */
class AbConfigStoreFourth {
    /** On for any group but the control group "0"; a missing or blank group counts as control. */
    fun isEnabled(): Boolean {
        val group = PPLServiceProxy.getABConfig().chatStudyModeABTest.group
        return !group.isNullOrBlank() && group != "0"
    }

    companion object {
        @JvmField
        val instance = AbConfigStoreFourth()
    }
}
