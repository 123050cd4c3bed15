/*
 * Forwards both QuestionListener calls to the implementation ServiceLocator.loadFirst returns,
 * resolved when the object first initializes, so callers never locate the service themselves.
 */
package app.fullpage

import app.servicelocator.ServiceLocator
import com.pribelor.common.business.utility.tosimage.TosImage

object FullPageServiceProxy: QuestionListener {

    // Implementation resolved once, when the object is initialized
    @JvmField
    val service = ServiceLocator.loadFirst(
        QuestionListener::class.java, "com/ss/android/service/fullpage/IFullpageService"
    )

    /**
     * Both the result and any exception come straight from service.
     */
    override fun createQuestionWithSSE(params: FullPageCreateQuestionParams) = service.createQuestionWithSSE(params)

    override fun openPageHistory(pageId: String, quesType: String?, imageList: List<TosImage>?) = service.openPageHistory(pageId, quesType, imageList)
}
