/*
 * Publishes the question post with its text, privacy, coin price and scaled image. On success it
 * marks the free-trial question as posted, clears stored user info and logs a post event. When
 * free-trial consumption applies, it also logs a consume event. A private helper builds and sends
 * those events.
 */
package com.ss.android.business.community.post

import android.content.Context
import com.welsato.common.track.EventLogger
import com.ss.android.business.community.settings.CommunitySettings
import app.core.base.common.util.ext.toTrackString
import app.core.base.common.feature.price.PriceState
import app.core.service.data.store.FreeTrialStore
import app.core.service.track.event.param.questionTrackPair
import app.log.event.builder.EventBuilder

internal fun PostQuestionActivity.postQuestionCallback(qid:String?, isPrivate:Boolean, it:PriceState) {
    // Free-trial posts publish with zero coins, though the post event still logs the state's
    // current price.
    val coins = if (isFromFreeTrial) 0 else it.currentPrice
    // A qid that isn't numeric is published as null.
    postViewModel.publishPost(qid?.toLongOrNull(), postEditView.editableText.toString(), isPrivate, coins, imageSource.scaleTemplate,
        intent.getBooleanExtra("is_from_solve_result", false)) { isSuccess, postInfo, s ->
        isExiting = isSuccess
        // isExiting follows success alone, while these side effects also need post info.
        if (isSuccess && postInfo != null) {
            FreeTrialStore.setQuestionPosted(true)
            CommunitySettings.saveCurrentUserInfo(null)
            "pugc_question_post".log(this,
                "post_id" to postInfo.postID.toString(),
                "question_id" to qid,
                "img_id" to imageSource.scaleTemplate?.tosKey,
                "is_public" to (!isPrivate).toTrackString(),
                "img_source" to imgSource,
                "duration" to (System.currentTimeMillis() - startTimeMillis) / 1000,
                "trans_id" to s,
                "is_draft" to hasText.toTrackString(),
                "coins" to it.currentPrice,
            )
            if (isFreeTrialConsume()) {
                "question_consume".log(this,
                    "question_id" to qid,
                    "choose_type" to consumeType.value,
                    "first_trial_left" to awardLeftDays.value,
                    questionTrackPair(qid),
                )
            }
        }
    }
}

// Builds an event named by this string, skipping pairs whose value is null.
private fun String.log(context: Context?, vararg pairs: Pair<String, Any?>) {
    val event = EventBuilder.create(this)
    for ((key, value) in pairs) {
        if (value != null) {
            event.params.put(key, value)
        }
    }
    // With a context, the logger gets it alongside the event; otherwise the event is logged on its
    // own.
    if (context != null) {
        EventLogger.logWithContext(context, event)
    } else {
        EventLogger.log(event)
    }
}
