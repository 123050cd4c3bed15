package com.ss.android.business.account.widget

import android.view.View
import androidx.annotation.Keep
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/**
 * One avatar of the profile photo page's list: its picture, whether it is the chosen one, and what
 * a tap on it does.
 */
class AvatarSelectItem(
    private val avatarUrl: String,
    val onAvatarClick: (AvatarSelectItem?) -> Unit
) : FeedItem() {

    private val selectedState = MutableLiveData(false)

    /** Shows the selection on the bound row; set by its holder. */
    var statusListener: ((Boolean) -> Unit)? = null

    fun url(): String = avatarUrl

    fun selected(): MutableLiveData<Boolean> = selectedState

    fun refreshStatus() {
        statusListener?.invoke(selectedState.value == true)
    }

    override fun contentSameWith(other: Any?): Boolean = (other as? AvatarSelectItem)?.avatarUrl == avatarUrl

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<AvatarSelectItem> {
            override fun getLayoutId(): Int = R.layout.account_avatar_select_item

            override fun prepare(parentViewGroup: RecyclerView) {}

            @Suppress("UNCHECKED_CAST")
            override fun createViewHolder(view: View): BaseViewHolder<AvatarSelectItem> =
                AvatarSelectItemViewHolder(view) as BaseViewHolder<AvatarSelectItem>
        }
    }
}
