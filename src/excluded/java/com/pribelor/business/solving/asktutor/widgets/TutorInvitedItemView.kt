/*
 * Item view that shows an invited tutor's avatar, name, answer count and rating. setTeacherInfo
 * reads each field from a TeacherInfo and writes it into child views found through findCachedView,
 * which keeps them in viewCache by id. The content layout must contain all four ids, because each
 * lookup is cast to its view type with no null check.
 */
package com.pribelor.business.solving.asktutor.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.ImageUrlBuilder
import com.pribelor.common.business.utility.tosimage.TosImage
import com.welsato.h.model_question.proto.MODEL_QUESTION.TeacherInfo
import com.ss.android.common.utility.extension.ViewExtensions
import com.ss.android.common.utility.utils.NumberFormatUtils

class TutorInvitedItemView(context: Context, attrs: AttributeSet?) : BaseItemView(context, attrs, 0) {
    val viewCache = mutableMapOf<Int, View>()

    override val contentView: View
        get() = LayoutInflater.from(context).inflate(
                R.layout.step_tutor_invited_content,
                null,
                false
        )

    /**
     * Returning null from inside getOrPut leaves the map untouched, so only views that exist get
     * cached.
     */
    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    fun setTeacherInfo(info: TeacherInfo?) {
        // A null info leaves every child view unchanged. A missing avatar, scaled image or URL
        // skips only the avatar, and the name, count and rating texts are still set.
        info?.let { teacherInfo ->
            teacherInfo.avatar?.let { avatar ->
                ImageUrlBuilder.fromImage(avatar, "ScaleV1")?.let { image ->
                    TosImage.getUrl(image)?.let { imageUrl ->
                        (findCachedView(R.id.teacherAvatar) as SimpleDraweeView).setImageURI(imageUrl)
                    }
                }
            }
            (findCachedView(R.id.teacherName) as GTextView).text = teacherInfo.name
            (findCachedView(R.id.teacherAnswerCount) as GTextView).text =
                    ViewExtensions.getString(
                            R.string.gauth_solving_progress_tutor1,
                            NumberFormatUtils.formatCount(teacherInfo.totalAnswerCnt)
                    )
            (findCachedView(R.id.teacherRate) as GTextView).text =
                    ViewExtensions.getString(
                            R.string.gauth_solving_progress_tutor2,
                            "${teacherInfo.rateScore}"
                    )
        }
    }
}
