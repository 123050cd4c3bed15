/*
 * Builds a horizontal row of team member avatars, followed by placeholder slots, inside a
 * LinearLayout. Every slot is inflated from the same item layout and wrapped in MemberIcon, which
 * looks up its self tag, image and add views. setMembers clears the row, adds one round avatar per
 * member and then pads it with placeholders up to maxCount. addIcons appends placeholders without
 * clearing what is already there. Each slot gets a z lower than the slot before it, and every slot
 * after the first is offset by spaceSize.
 */
package com.pribelor.business.solving.chat.team

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import lib.app.base.infra.image.loader.ImageLoader
import app.common.base.hide
import app.common.base.show
import app.solving.data.model.chat.ticket.team.Member
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication
import com.renvenia.android.h.intelligence.R

class TeamMemberIconListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {
    /**
     * Holds the item of the last member marked isSelf in the latest setMembers call. It is null
     * when no member is self.
     */
    var selfMemberIcon: MemberIcon? = null
        private set

    /**
     * bgStyle 2 turns the avatars gray and any value other than 1 picks the gray self tag.
     * sizeStyle 2 picks the large dimensions and any other value picks the default ones.
     */
    fun setMembers(
        members: List<Member>,
        maxCount: Int,
        spaceSize: Int,
        bgStyle: Int = 1,
        sizeStyle: Int = 1
    ) {
        removeAllViews()
        selfMemberIcon = null
        // Start margin for the next child: 0 for the first slot, then spaceSize for every later
        // one.
        var size = 0

        // A saturation of 0 removes all color, so the images draw in grayscale.
        val colorFilter = if (bgStyle == 2) {
            val cm = ColorMatrix()
            cm.setSaturation(0F)
            ColorMatrixColorFilter(cm)
        } else {
            null
        }
        val selfDrawable =
            if (bgStyle == 1) R.drawable.tickets_team_self_tag else R.drawable.tickets_team_self_tag_gray

        var iconWidth: Int = ICON_WIDTH
        var iconHeight: Int = ICON_HEIGHT
        if (sizeStyle == 2) {
            iconWidth = ICON_WIDTH_LARGE
            iconHeight = ICON_HEIGHT_LARGE
        }

        // Earlier icons get a higher z so they stack above the following ones
        var maxSpaceHeight: Int = maxCount
        members.forEach {
            val itemView =
                inflate(context, R.layout.chat_tickets_member_icon, null)
            val item = MemberIcon(itemView)
            if (it.isSelf) {
                item.selfTag.show()
                this.selfMemberIcon = item
                item.selfTag.setBackgroundResource(selfDrawable)
            }
            item.icon.colorFilter = colorFilter
            item.icon.layoutParams?.let { layoutParams ->
                layoutParams.width = iconWidth
            }
            item.icon.layoutParams?.let { layoutParams ->
                layoutParams.height = iconWidth
            }
            // The corner radius is half the width, and round-as-circle crops the image to a
            // circle.
            val roundingParams = RoundingParams.fromCornersRadius((iconWidth / 2).toFloat())
            roundingParams.setRoundAsCircle(true)
            item.icon.hierarchy.setRoundingParams(roundingParams)
            // With maxCount 3 and two members, the slots get z 3 and 2, and the single placeholder
            // gets 1.
            item.root.z = maxSpaceHeight.toFloat()
            maxSpaceHeight -= 1
            ImageLoader.loadImage(item.icon, it.iconUrl)
            addView(item.root, LayoutParams(iconWidth, iconHeight).apply {
                this.marginStart = size
            })
            size = spaceSize
        }

        // Fill the remaining slots with "add" placeholders
        for (i in members.size until maxCount) {
            val itemView =
                inflate(context, R.layout.chat_tickets_member_icon, null)
            val item = MemberIcon(itemView)
            item.add.layoutParams?.let { layoutParams ->
                layoutParams.width = iconWidth
            }
            item.add.layoutParams?.let { layoutParams ->
                layoutParams.height = iconWidth
            }
            item.icon.hide()
            item.root.z = maxSpaceHeight.toFloat()
            maxSpaceHeight -= 1
            addView(item.root, LayoutParams(iconWidth, iconHeight).apply {
                this.marginStart = size
            })
            size = spaceSize
        }
    }

    /**
     * Does not clear the row or reuse setMembers' counters. The first appended slot gets margin 0,
     * and z counts down from addCount regardless of any slots already present.
     */
    fun addIcons(addCount: Int, spaceSize: Int, sizeStyle: Int) {
        var iconWidth: Int = ICON_WIDTH
        var iconHeight: Int = ICON_HEIGHT

        if (sizeStyle == 2) {
            iconWidth = ICON_WIDTH_LARGE
            iconHeight = ICON_HEIGHT_LARGE
        }
        var size = 0
        var maxSpaceHeight: Int = addCount
        for (i in 0 until addCount) {
            val itemView =
                inflate(context, R.layout.chat_tickets_member_icon, null)
            val item = MemberIcon(itemView)
            item.icon.hide()
            item.root.z = maxSpaceHeight.toFloat()
            maxSpaceHeight -= 1
            addView(item.root, LayoutParams(iconWidth, iconHeight).apply {
                this.marginStart = size
            })
            size = spaceSize
        }
    }

    companion object {
        /**
         * Converts dp to pixels and rounds to nearest. At density 3, 48 dp gives 144.5, which
         * truncates to 144 px.
         */
        private val ICON_WIDTH =
            (BaseApplication.instance.resources.displayMetrics.density * 48 + 0.5f).toInt()
        private val ICON_HEIGHT =
            (BaseApplication.instance.resources.displayMetrics.density * 56 + 0.5f).toInt()
        private val ICON_WIDTH_LARGE =
            (BaseApplication.instance.resources.displayMetrics.density * 56 + 0.5f).toInt()
        private val ICON_HEIGHT_LARGE =
            (BaseApplication.instance.resources.displayMetrics.density * 64 + 0.5f).toInt()
    }

    /**
     * Resolves the child views once by id, so callers can reach them without repeated lookups.
     */
    data class MemberIcon(
        val root: View,
        val selfTag: View = root.findViewById(R.id.self_tag),
        val icon: SimpleDraweeView = root.findViewById(R.id.icon_image_view),
        val add: ImageView = root.findViewById(R.id.add_image_view)
    )
}
