package com.pribelor.business.quiz.push

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCallbacks
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeCoordinator
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeContent
import com.ss.android.ui_standard.dialog.GeneratedResultNoticeDiscardReason
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.lifecycle3.ActivityStackManager
import logging.AppLoggerHolder
import spark.bridge.SparkServiceDelegate

object QuizGeneratedPushPresenter {
    val scope = MainScope()

    fun showFromPush(
        title: String,
        content: String,
        ruleId: Long,
        onClick: () -> Unit,
    ) {
        scope.launch {
            // 规则1：标题或内容为空，不展示
            val invalidReason = when {
                title.isBlank() -> QuizGeneratedPushInvalidReason.EMPTY_TITLE
                content.isBlank() -> QuizGeneratedPushInvalidReason.EMPTY_CONTENT
                else -> null
            }

            if (invalidReason != null) {
                AppLoggerHolder.e("QuizGeneratedPush", "suppress invalid push reason=${invalidReason.logValue}$ruleId")
                return@launch
            }

            GeneratedResultNoticeCoordinator.enqueue(
                GeneratedResultNoticeCallbacks(
                    prepare = { topActivity ->
                        // 规则2：app 在后台或页面正在结束/已销毁时，不展示
                        val hasValidActivity = !ActivityStackManager.inBackground &&
                            !topActivity.isFinishing &&
                            !topActivity.isDestroyed
                        if (!hasValidActivity) {
                            AppLoggerHolder.i("QuizGeneratedPush", "suppress without foreground activity, rid=$ruleId")
                            return@GeneratedResultNoticeCallbacks null
                        }

                        // 规则3：用户当前处于 QuizList 时，不弹出
                        val topSparkPageUrl = SparkServiceDelegate
                            .getCurrentSparkPageUrl(topActivity)
                        if (!topSparkPageUrl.isNullOrBlank() && QuizPushUtils.isQuizUrl(topSparkPageUrl)) {
                            AppLoggerHolder.i("QuizGeneratedPush", "suppress on QuizList, rid=$ruleId")
                            return@GeneratedResultNoticeCallbacks null
                        }

                        GeneratedResultNoticeContent(
                            title = title,
                            content = content,
                            actionText = topActivity.getString(R.string.lesson_ugc_result_notice_check),
                            onClick = onClick,
                        )
                    },
                    onDiscard = { reason ->
                        when (reason) {
                            GeneratedResultNoticeDiscardReason.NO_ACTIVITY ->
                                AppLoggerHolder.i("QuizGeneratedPush", "suppress without foreground activity, rid=$ruleId")
                            GeneratedResultNoticeDiscardReason.SHOW_FAILED ->
                                AppLoggerHolder.e("QuizGeneratedPush", "show failed, rid=$ruleId")
                            else -> Unit
                        }
                    },
                )
            )
        }
    }

}
