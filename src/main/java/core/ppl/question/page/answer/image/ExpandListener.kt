package core.ppl.question.page.answer.image

import com.ss.android.ui_standard.textview.TextEditCallback
import com.welsato.common.track.CommonEventTracker

/** Reports the question text's "see all" and "less" taps, as the question page's text does. */
class ExpandListener : TextEditCallback {
    override fun onEditStart() = CommonEventTracker.logClickButton(itemType = "question_see_all", buttonType = "")

    override fun onEditEnd() = CommonEventTracker.logClickButton(itemType = "question_less", buttonType = "")
}
