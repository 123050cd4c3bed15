/*
 * Bottom sheet for a session that has ended. The caller sets autoEnded and onResultCallback before
 * the view is created. onViewCreated then picks the icon, title and subtitle for an automatic or
 * manual end, and gives each of the helpful and unhelpful groups a block that dismisses the sheet
 * and passes true or false to the callback.
 */
package com.pribelor.business.ppl.livetutor.rate

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import shared.platform.android.ui.util.resource.ResourceUtils

class LiveTutorSessionEndedDialog : DefaultGActionSheet(false) {

    /**
     * Receives true for helpful and false for not helpful; when it is null, the blocks only
     * dismiss.
     */
    var onResultCallback: ((Boolean) -> Unit)? = null
    private val viewCache = mutableMapOf<Int, View>()
    /**
     * Read only in onViewCreated, so changing it afterwards leaves the shown texts as they are.
     */
    var autoEnded = true
    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here means a recreated view never gets views from the old hierarchy.
        viewCache.clear()
    }

    // 带缓存的子视图查找
    private fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) {
            // Returns null without caching when there is no view yet or the id is missing.
            view?.findViewById(id) ?: return null
        }
    }

    override fun buildContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val menuView = ResourceUtils.inflate(R.layout.dialog_live_tutor_session_ended, context)!!
        return listOf(
            menuView to null
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (autoEnded) {
            (findCachedViewById(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_live_tutor_session_ended_auto)
            (findCachedViewById(R.id.tvTitle) as GTextView).setText(R.string.live_tutor_evaluate_popup_title_auto_end)
            (findCachedViewById(R.id.tvSubTitle) as GTextView).setText(R.string.live_tutor_evaluate_popup_text_auto_end)
        } else {
            (findCachedViewById(R.id.ivIcon) as ImageView).setImageResource(R.drawable.ic_live_tutor_session_ended_auto_not)
            (findCachedViewById(R.id.tvTitle) as GTextView).setText(R.string.live_tutor_evaluate_popup_title)
            (findCachedViewById(R.id.tvSubTitle) as GTextView).setText(R.string.live_tutor_evaluate_popup_text)
        }
        // 帮助（有用）
        h.d0.a.B0(findCachedViewById(R.id.rating_two_status_container)!!.findViewById<LinearLayout>(R.id.helpfulGroup)) {
            // Dismisses first, so the sheet is already closing when the result is handled.
            dismiss()
            onResultCallback?.invoke(true)
        }
        // 不帮助 （无用）
        h.d0.a.B0(findCachedViewById(R.id.rating_two_status_container)!!.findViewById<LinearLayout>(R.id.unHelpfulGroup)) {
            dismiss()
            onResultCallback?.invoke(false)
        }
    }
}
