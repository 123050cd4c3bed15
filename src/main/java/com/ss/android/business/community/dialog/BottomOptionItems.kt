/*
 * Defines a fixed set of menu entries for community bottom sheets, each an OptionItem pairing a
 * drawable with a string and sometimes a color or a type tag. Each entry lives in a private lazy
 * delegate that a public property or getter reads. So an item is built on first access and that
 * one instance is shared by every caller from then on. Colored entries look up their color through
 * BaseApplication.instance at that first access. The application instance must therefore exist
 * before any of them is read.
 */
package com.ss.android.business.community.dialog

import androidx.core.content.ContextCompat

import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment.OptionItem

import app.core.common.ui.base.ext.resourceContext
import com.renvenia.android.h.intelligence.R

object BottomOptionItems {
    /**
     * Type tags are set only on the share, show, hide and report items below. Every other item
     * keeps whatever itemType OptionItem gives it by default.
     */
    const val TYPE_SHARE = 1
    const val TYPE_SHOW = 2
    const val TYPE_HIDE = 3
    const val TYPE_REPORT = 4

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still yield one instance.
     * Any change a caller makes to an item is visible to all other users of it.
     */
    val blockListItem get() = blockListItemLazy.value
    val logOutItem get() = logOutItemLazy.value
    val blockUserItem get() = blockUserItemLazy.value
    val unblockUserItem get() = unblockUserItemLazy.value
    /**
     * The JvmName keeps this property's getter from clashing on the JVM with the getShareItem()
     * function below. Both return the same object.
     */
    @get:JvmName("shareItemValue")
    val shareItem get() = shareItemLazy.value
    fun getShareItem() = shareItemLazy.value
    /**
     * These function forms return the same shared instances as the matching properties.
     * getReportOptionItem gives the post report item, not the answer one.
     */
    fun getSetPublicItem() = convertPublicPostItem
    fun getSetPrivateItem() = convertPrivatePostItem
    fun getReportOptionItem() = reportPostItem
    /**
     * Alias of deleteItem, so both names yield one object with one color lookup.
     */
    val deletePostItem get() = deleteItem
    val reportPostItem get() = reportPostItemLazy.value
    val reportAnswerItem get() = reportAnswerItemLazy.value
    val deleteItem get() = deleteItemLazy.value
    val convertPublicPostItem get() = convertPublicPostItemLazy.value
    val convertPrivatePostItem get() = convertPrivatePostItemLazy.value
    val convertUnresolvedItem get() = convertUnresolvedItemLazy.value
    val hideAllAnswer get() = hideAllAnswerLazy.value
    val showAllAnswer get() = showAllAnswerLazy.value
    val quit get() = quitLazy.value

    /**
     * The hide-all and show-all answer items reuse the private-post and public-post icons.
     */
    private val hideAllAnswerLazy = lazy { OptionItem(R.drawable.community_convert_private_post, R.string.community_hide_all_answer) }
    private val showAllAnswerLazy = lazy { OptionItem(R.drawable.community_convert_public_post, R.string.community_show_all_answer) }
    private val quitLazy = lazy { OptionItem(R.drawable.community_log_out, R.string.community_quit_group) }

    private val blockListItemLazy = lazy {
        OptionItem(
            R.drawable.community_user_block,
            R.string.community_block_list
        )
    }
    /**
     * The third argument colors this item. It is resolved once, on the first read of logOutItem.
     */
    private val logOutItemLazy = lazy {
        OptionItem(
            R.drawable.community_log_out,
            R.string.flutter_log_out,
            ContextCompat.getColor(BaseApplication.instance.resourceContext(), R.color.red_01_FF2D2D)
        )
    }
    private val blockUserItemLazy = lazy {
        OptionItem(
            R.drawable.community_user_block,
            R.string.community_block_this_user
        )
    }
    private val unblockUserItemLazy = lazy {
        OptionItem(
            R.drawable.community_user_block,
            R.string.community_un_block_this_user
        )
    }

    /**
     * itemType is assigned inside the lazy block, so it is already set before any caller can see
     * the item.
     */
    private val shareItemLazy = lazy {
        OptionItem(
            R.drawable.community_share_more,
            R.string.community_share_post
        ).apply { itemType = TYPE_SHARE }
    }

    private val reportPostItemLazy = lazy {
        OptionItem(
            R.drawable.community_opt_danger_triangle,
            R.string.community_report_post
        ).apply { itemType = TYPE_REPORT }
    }
    private val reportAnswerItemLazy = lazy {
        OptionItem(
            R.drawable.community_opt_danger_triangle,
            R.string.community_report_answer
        )
    }

    /**
     * The title and the start icon use the same color resource. Each is resolved on the first read
     * of deleteItem or deletePostItem.
     */
    private val deleteItemLazy = lazy {
        OptionItem(
            R.drawable.ui_standard_common_delete,
            R.string.ui_standard_delete,
            titleColor = ContextCompat.getColor(BaseApplication.instance.resourceContext(), R.color.red_01_FF2D2D),
            startIconColor = ContextCompat.getColor(BaseApplication.instance.resourceContext(), R.color.red_01_FF2D2D)
        )
    }

    private val _addAnswerItem = lazy {
        OptionItem(
            R.drawable.community_opt_plus,
            R.string.community_add_answer
        )
    }
    private val _changeAnswerItem = lazy {
        OptionItem(
            R.drawable.community_opt_switch,
            R.string.community_change_answer
        )
    }

    /**
     * TYPE_SHOW is paired with the public-post item and TYPE_HIDE with the private-post item.
     * Callers can then tell the two apart by itemType.
     */
    private val convertPublicPostItemLazy = lazy {
        OptionItem(
            R.drawable.community_convert_public_post, R.string.community_public_post
        ).apply { itemType = TYPE_SHOW }
    }

    private val convertPrivatePostItemLazy = lazy {
        OptionItem(
            R.drawable.community_convert_private_post, R.string.community_private_post
        ).apply { itemType = TYPE_HIDE }
    }

    private val convertUnresolvedItemLazy = lazy {
        OptionItem(
            R.drawable.community_unresolved_issues, R.string.community_unresolved_issues
        )
    }

}
