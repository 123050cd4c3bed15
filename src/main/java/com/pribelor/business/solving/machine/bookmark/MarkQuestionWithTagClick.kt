/*
 * On click, vibrates, takes the question id from the fragment's Param argument and asks the tag
 * view model to mark that question. It then logs a bookmark_tag_edit event. The event step reads
 * the state once through withState and sends question_id and tag_id as strings.
 */
package com.pribelor.business.solving.machine.bookmark

import android.view.View
import com.airbnb.mvrx.withState
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState
import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.extension.FragmentParam
import com.ss.android.common.utility.utils.VibratorUtils
import com.ss.android.eventgenerator.monitor.EventMonitor
import com.ss.bytedance.event.EventLogger
import com.ss.bytedance.event.IEHITrackHandler
import logging.Logger
import org.json.JSONException
import java.util.HashMap

internal class MarkQuestionWithTagClick(private val fragment: TagManageFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        VibratorUtils.vibrate()
        // Falls back to a default Param when the arguments carry none
        val param = (fragment.arguments?.getParcelable<FragmentParam<*>>(TagManageFragment.Param::class.java.name)
            ?: TagManageFragment.Param::class.constructors.first().callBy(emptyMap())) as TagManageFragment.Param
        fragment.tagViewModel.markQuestionWithTag(param.questionId)
        withState(fragment.tagViewModel) { state: BookMarkTagState ->
            val TAG = EventMonitor.TAG
            try {
                // The host activity must implement IEHITrackHandler. A failed cast throws
                // ClassCastException, which the JSONException handler does not catch.
                val activity = fragment.activity as IEHITrackHandler
                // The Param lookup is done again here. callBy with an empty map throws unless
                // every constructor parameter of Param has a default.
                val questionParam = (fragment.arguments?.getParcelable<FragmentParam<*>>(TagManageFragment.Param::class.java.name)
                    ?: TagManageFragment.Param::class.constructors.first().callBy(emptyMap())) as TagManageFragment.Param
                val questionId = questionParam.questionId.toString()
                // With no current tag, the safe call yields null and toString turns it into the
                // text null.
                val tagId = state.currentTag?.id.toString()
                val eventParam = HashMap<String, String>()
                if (questionId != null) {
                    eventParam.put("question_id", questionId)
                }
                eventParam.put("tag_id", tagId)
                EventLogger.log(EventConstants.DEFAULT, activity, "bookmark_tag_edit", eventParam)
            } catch (e: JSONException) {
                Logger.e(TAG, "error in $TAG logBookmarkTagEdit ${e.localizedMessage}")
            }
        }
    }
}
