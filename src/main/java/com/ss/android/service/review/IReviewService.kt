package com.ss.android.service.review

/**
 * The review module's service, looked up as "com/ss/android/service/review/IReviewService".
 */
interface IReviewService {
    val maxPhotoCount: Int

    fun launchReviewPage(sourceList: List<String>, isExample: Boolean, questionId: String?)

    fun openReviewHistory(jumpUrl: String)

    fun checkNeedShowSample(): Boolean

    fun canShowLabel(): Boolean

    fun setLabelHasShown()
}
