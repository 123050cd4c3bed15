/*
 * Defines the recycler item for one recommended question with its tap listener, built from the
 * item_guess_ask layout with a GuessAskViewHolder presenter.
 */
package com.pribelor.business.ppl.copilot.guessask

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.common.ext.findEventBus
import com.common.recycler.BaseRecyclerItem
import com.common.recycler.ItemPresenterCreator
import com.common.recycler.presenter.ItemPresenter
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_chat.proto.PB_EI_CHAT

class GuessAskViewItem(
    val question: PB_EI_CHAT.RecomQuestions?,
    val onClickListener: View.OnClickListener
) : BaseRecyclerItem() {
    /**
     * Delegates to equals; the safe cast turns any other type into null, which never equals this
     * item.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return this == other as? GuessAskViewItem
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : ItemPresenterCreator<GuessAskViewItem> {
            override fun layoutId(): Int {
                return R.layout.item_guess_ask
            }

            override fun createView(parent: ViewGroup): View? {
                parent.findEventBus()
                return null
            }

            override fun createPresenter(view: View): ItemPresenter<GuessAskViewItem> {
                return GuessAskViewHolder(view)
            }
        }
    }
}
