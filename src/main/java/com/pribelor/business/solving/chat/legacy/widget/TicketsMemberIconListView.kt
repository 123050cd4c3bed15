/*
 * Builds a horizontal row of circular member avatars inside a LinearLayout, inflating one item
 * layout per member and padding with hidden-icon placeholders up to a requested slot count.
 * setMembers clears the row, picks a color filter, a self tag drawable and pixel sizes from its
 * mode arguments, then adds each member followed by placeholders. addEmptyIcons appends
 * placeholders only, without clearing. Each added item gets a z value one lower than the one
 * before, so earlier items draw above later ones where they overlap, and every item after the
 * first gets the given start margin.
 */
package com.pribelor.business.solving.chat.legacy.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import lib.app.base.infra.image.loader.ImageLoader
import app.common.base.widget.view.ext.hide
import app.common.base.widget.view.ext.show
import app.solving.data.model.chat.ticket.team.Member
import com.renvenia.android.h.intelligence.R.drawable as DrawableRes
import com.renvenia.android.h.intelligence.R.id as IdRes
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication

class TicketsMemberIconListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    companion object {
        /**
         * Pixel sizes are dp values scaled by the application's screen density and rounded by
         * adding 0.5 before truncation; at density 2.0, 40 dp gives 80.5, stored as 80.
         */
        private val SMALL_ICON_SIZE = (40 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        private val NORMAL_ICON_SIZE = (56 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

        private val LARGE_ICON_WIDTH = (56 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        private val LARGE_ICON_HEIGHT = (64 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

        private const val IMAGE_MODE_COLOR = 1
        private const val IMAGE_MODE_GRAY = 2

        private const val ICON_SIZE_SMALL = 1
        private const val ICON_SIZE_LARGE = 2
    }

    /**
     * Holds the item of the last member flagged isSelf in the most recent setMembers call, or null
     * when there was none; it is reset at the start of each call.
     */
    var selfMemberIcon: MemberIcon? = null
        private set

    data class MemberIcon(
        val root: View,
        val selfTag: View = root.findViewById(IdRes.self_tag),
        val icon: SimpleDraweeView = root.findViewById(
            IdRes.icon_image_view
        )
    )

    /**
     * Appends count hidden-icon items after any existing children, with z running from count down
     * to 1; the large mode only changes the width and height of each item's layout.
     */
    fun addEmptyIcons(count: Int, margin: Int, iconSize: Int) {
        var sizeIcon = SMALL_ICON_SIZE
        var sizeIconLayout = NORMAL_ICON_SIZE
        if (iconSize == ICON_SIZE_LARGE) {
            sizeIcon = LARGE_ICON_WIDTH
            sizeIconLayout = LARGE_ICON_HEIGHT
        }

        var z = count
        var curMargin = 0
        repeat(count) {
            val itemRoot = inflate(context, LayoutRes.chat_tickets_member_icon, null)
            val item = MemberIcon(itemRoot)
            item.icon.hide()

            item.root.z = (z--).toFloat()
            val layout = LayoutParams(sizeIcon, sizeIconLayout)
            layout.marginStart = curMargin
            addView(item.root, layout)
            curMargin = margin
        }
    }

    fun setMembers(
        members: List<Member>,
        maxCount: Int,
        margin: Int,
        colorMode: Int = IMAGE_MODE_COLOR,
        iconSize: Int = ICON_SIZE_SMALL,
    ) {
        removeAllViews()
        selfMemberIcon = null

        // Zero saturation renders the avatars in grayscale. Color mode and unknown modes apply no
        // filter, though unknown modes still take the gray self tag below.
        val colorFilter = when (colorMode) {
            IMAGE_MODE_COLOR -> null
            IMAGE_MODE_GRAY -> ColorMatrix().run {
                setSaturation(0f)
                ColorMatrixColorFilter(this)
            }
            else -> null
        }
        val selfTagResId = when (colorMode) {
            IMAGE_MODE_COLOR -> DrawableRes.tickets_team_self_tag
            IMAGE_MODE_GRAY -> DrawableRes.tickets_team_self_tag_gray
            else -> DrawableRes.tickets_team_self_tag_gray
        }
        val sizeIcon: Int
        val sizeIconLayout: Int

        val sizeRadius: Int
        when (iconSize) {
            ICON_SIZE_SMALL -> {
                sizeIcon = SMALL_ICON_SIZE
                sizeIconLayout = NORMAL_ICON_SIZE
                sizeRadius = SMALL_ICON_SIZE / 2
            }
            ICON_SIZE_LARGE -> {
                sizeIcon = LARGE_ICON_WIDTH
                sizeIconLayout = LARGE_ICON_HEIGHT
                sizeRadius = LARGE_ICON_WIDTH / 2
            }
            else -> {
                sizeIcon = SMALL_ICON_SIZE
                sizeIconLayout = NORMAL_ICON_SIZE
                sizeRadius = SMALL_ICON_SIZE / 2
            }
        }

        // z starts at maxCount and drops by one per item, for members and placeholders alike.
        // Members are not cut off at maxCount, so 5 members with maxCount 3 get z values 3, 2, 1,
        // 0, -1 and no placeholders.
        var count = maxCount
        var curMargin = 0
        for (member in members) {
            val itemRoot = inflate(context, LayoutRes.chat_tickets_member_icon, null)
            val item = MemberIcon(itemRoot)
            if (member.isSelf) {
                item.selfTag.show()
                selfMemberIcon = item
                item.selfTag.setBackgroundResource(selfTagResId)
            }
            item.icon.colorFilter = colorFilter

            item.icon.layoutParams?.width = sizeIcon
            item.icon.layoutParams?.height = sizeIcon
            // The corner radius is half the icon size and circle rounding is also set, so the
            // avatar is clipped to a circle.
            item.icon.hierarchy.roundingParams = RoundingParams.fromCornersRadius(sizeRadius.toFloat()).apply {
                setRoundAsCircle(true)
            }

            item.root.z = (count--).toFloat()
            ImageLoader.loadImage(item.icon, member.iconUrl)
            val layout = LayoutParams(sizeIcon, sizeIconLayout)
            layout.marginStart = curMargin
            addView(item.root, layout)
            curMargin = margin
        }

        // Placeholders for the slots not taken by members
        for (i in members.size until maxCount) {
            // Runs only when there are fewer members than maxCount; each placeholder keeps the
            // slot size and margin but hides its icon.
            val itemRoot = inflate(context, LayoutRes.chat_tickets_member_icon, null)
            val item = MemberIcon(itemRoot)
            item.icon.hide()

            item.root.z = (count--).toFloat()
            val layout = LayoutParams(sizeIcon, sizeIconLayout)
            layout.marginStart = curMargin
            addView(item.root, layout)
            curMargin = margin
        }
    }
}
