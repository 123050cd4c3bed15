/*
 * The experiment payload is read through NameAlias keys, and both flags default to false when
 * missing.
 */
package com.pribelor.business.glivetutor.tutorchat

import androidx.annotation.Keep
import app.binding3.NameAlias

@Keep
class TutorTabStudyModeExperimentConfig(
    @field:NameAlias("enable") val enable: Boolean = false,
    @field:NameAlias("show_answer_mode") internal val rawShowAnswerMode: Boolean = false,
) {

    /**
     * Answer mode is shown only when enable and show_answer_mode are both true.
     */
    val showAnswerMode: Boolean
        get() = enable && rawShowAnswerMode
}
