/*
 * Shows an emoji picker as a bottom sheet that cannot be hidden by dragging. createContent
 * inflates the layout and fills one list with every emoji. It fills a second list with up to 14
 * frequently used ones, and hides that section when there are none. A click in either list first
 * records the emoji's usage, then passes it to emojiClickListener. The companion factory creates
 * the dialog with that listener already set.
 */
package com.ss.android.business.community.dialog

import android.view.View
import android.widget.FrameLayout

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.emoji.EmojiStorage
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetPopupFragment
import com.ss.android.ui_standard.bottomsheet.PagerBottomSheetBehavior
import com.ss.android.ui_standard.emoji.EmojiListView

import app.core.common.data.emoji.Emoji
import app.core.common.data.emoji.EmojiProvider
import com.ss.android.common.utility.extension.gone
import com.ss.android.common.utility.extension.show
import com.renvenia.android.h.intelligence.R

internal class EmojiSelectDialog : BaseBottomSheetPopupFragment() {
    /**
     * Defaults to a no-op, so clicks do nothing until a listener is assigned, as the factory does.
     */
    var emojiClickListener: (Emoji) -> Unit = {}

    fun titleRes() = 0

    override fun getInitialState(behavior: PagerBottomSheetBehavior<FrameLayout>?): Int {
        super.getInitialState(behavior)
        // Converts 358 dp to pixels, rounding to the nearest pixel. For example, at density 3.0:
        // 358 * 3 + 0.5 = 1074.5, which truncates to 1074 px.
        behavior?.setPeekHeight((BaseApplication.instance.resources.displayMetrics.density * 358 + 0.5f).toInt())
        behavior?.setHideable(false)
        return 4
    }

    override fun createContent(container: FrameLayout) {
        val view = View.inflate(
            container.context, R.layout.community_emoi_select_layuot, null
        )
        val allListView = view.findViewById<EmojiListView>(R.id.all_list_view)
        allListView.setEmojis(EmojiProvider.getAllEmojis(BaseApplication.instance))

        val frequencyListView =
            view.findViewById<EmojiListView>(R.id.frequently_list_view)
        // Read only while content is built, so usage recorded during this dialog shows up only
        // when the dialog is created again.
        val data = EmojiStorage.getFrequentlyUsed(14, false)
        // An empty frequent list hides both the list and its title rather than leaving an empty
        // section.
        if (data.isEmpty()) {
            frequencyListView.gone()
            view.findViewById<View>(R.id.frequently_title).gone()
        } else {
            frequencyListView.show()
            view.findViewById<View>(R.id.frequently_title).show()
            frequencyListView.setEmojis(data)
        }

        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        container.addView(view, FrameLayout.LayoutParams(-1, -2))
        onContentAdded()

        // Usage is recorded before the listener runs, for both lists alike.
        allListView.setItemClickListener {
            EmojiStorage.recordUsage(it)
            emojiClickListener.invoke(it)
        }

        frequencyListView.setItemClickListener {
            EmojiStorage.recordUsage(it)
            emojiClickListener.invoke(it)
        }
    }

    companion object {
        fun makeEmojiSelectDialog(emojiClickListener: (Emoji) -> Unit) =
            EmojiSelectDialog().also { it.emojiClickListener = emojiClickListener }
    }
}
