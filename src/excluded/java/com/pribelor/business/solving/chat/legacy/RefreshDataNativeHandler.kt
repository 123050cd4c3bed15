/*
 * Handles taps on chat items by type. A tap on a user or teacher input item opens a full-screen
 * preview when the item can supply an image. The preview gets a one-image list and a question
 * built from the chat mode's answer type. A tap on the notification-button item opens the system
 * notification settings and logs notification_click. Taps on items of any other type are ignored.
 */
package com.pribelor.business.solving.chat.legacy

import android.content.Context
import android.content.Intent
import android.view.View

import app.base.core.system.settings.notification.NotificationSettingsHelper
import app.solving.chat.legacy.feature.screen.item.ChatViewItem
import app.solving.chat.legacy.feature.screen.item.ImagePreviewItem
import com.pribelor.business.solving.chat.legacy.item.ChatButtonNotifyViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatMyInputViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputExplainViewItem
import com.pribelor.business.solving.chat.legacy.item.ChatTeacherInputViewItem
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.imageviewer.ImagePreviewActivity
import com.welsato.common.track.EventLogger
import com.welsato.h.model_question.proto.MODEL_QUESTION

import java.util.HashMap

import kotlin.jvm.functions.Function3

import org.json.JSONObject

class RefreshDataNativeHandler(private val activity: ChatActivity) :
    Function3<ChatViewItem, View, ChatMode, Unit> {
        override fun invoke(p1: ChatViewItem, p2: View, p3: ChatMode): Unit {
            when (p1) {
                is ChatMyInputViewItem,
                is ChatTeacherInputViewItem,
                is ChatTeacherInputExplainViewItem -> {
                    // Only items that also implement ImagePreviewItem and return a non-null image
                    // start the preview; other items of these three types do nothing.
                    p1.takeIf { it is ImagePreviewItem }?.let {
                        (it as ImagePreviewItem).previewImage()
                    }?.let { image ->
                        this.activity.startActivity(
                            Intent(this.activity, ImagePreviewActivity::class.java)
                                .putStringArrayListExtra(
                                    "imageList",
                                    listOf(image.imageUrl()).toCollection(ArrayList())
                                )
                                .putExtra("question", MODEL_QUESTION.Question().apply {
                                    this.answerType = p3.answerType
                                    // A non-numeric questionId is sent as 0.
                                    this.questionId = activity.questionId.toLongOrNull() ?: 0L
                                })
                                .putExtra("type", "answer")
                        )
                    }
                }
                is ChatButtonNotifyViewItem -> {
                    val context: Context = this.activity
                    // If the settings intent cannot be started, the helper's fallback screen opens
                    // instead, and the logging below still runs.
                    try {
                        context.startActivity(NotificationSettingsHelper.buildSettingsIntent(context))
                    } catch (e: Exception) {
                        NotificationSettingsHelper.openFallbackSettings(context)
                    }
                    val questionId = this.activity.questionId
                    // Missing page info is logged as an empty string, so all three keys are always
                    // present in the event.
                    val page = this.activity.pageInfo?.pageName ?: ""
                    val fromPage = this.activity.fromPageInfo?.pageName ?: ""
                    val map = HashMap<String, String>()
                    map["question_id"] = questionId
                    map["page"] = page
                    map["from_page"] = fromPage
                    EventLogger.log("notification_click", JSONObject(map as Map<*, *>))
                }
            }
            return Unit
        }
    }
