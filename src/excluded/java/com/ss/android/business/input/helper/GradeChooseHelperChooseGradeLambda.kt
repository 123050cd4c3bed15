/*
 * Callback that hands the helper's selected grade on to the next step and logs a close action on
 * the dialog when no grade is selected.
 */
package com.ss.android.business.input.helper

import app.common.base.feature.input.grade.GradeChooseHelper
import com.ss.android.business.crop.dialog.GradeCollectionDialog

/**
 * Class: GradeChooseHelperChooseGradeLambda
 * Package: com.ss.android.business.input.helper
 */
class GradeChooseHelperChooseGradeLambda(private val dialog: GradeCollectionDialog, private val helper: GradeChooseHelper,private val nextStep: (Boolean?) -> Unit): () -> Unit {
    override fun invoke() {
        // With no grade and allowEmptyGrade false, nextStep is skipped. With no grade and
        // allowEmptyGrade true, nextStep gets null and the close log below also runs.
        if (helper.selectedGrade != null || helper.allowEmptyGrade) {
            nextStep(helper.selectedGrade)
        }
        if (helper.selectedGrade == null) {
            dialog.logAction(helper.trackParams, "close")
        }
    }
}
