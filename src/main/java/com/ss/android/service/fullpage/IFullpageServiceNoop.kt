/*
 * No-op QuestionListener whose two callbacks ignore their arguments and do nothing.
 */
package com.ss.android.service.fullpage

import androidx.annotation.Keep
import app.fullpage.FullPageCreateQuestionParams
import app.fullpage.QuestionListener
import com.pribelor.common.business.utility.tosimage.TosImage

@Keep
class IFullpageServiceNoop : QuestionListener {
    /**
     * Returns at once; params are never read, so no question request starts.
     */
    override fun createQuestionWithSSE(params: FullPageCreateQuestionParams) {

    }

    override fun openPageHistory(
        pageId: String,
        textStem: String?,
        historyImages: List<TosImage>?
    ) {

    }
}
