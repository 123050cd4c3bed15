/*
 * Builds a horizontal row of member avatar slots from one item layout. setMembers clears the row,
 * adds one slot per member with a Fresco-loaded round avatar, then pads with empty slots up to
 * num; addIcons only appends empty slots. Slot size depends on mode, the first slot added has no
 * start margin, and z falls by one per slot so earlier slots draw above later ones where they
 * overlap. The slot of a member marked isSelf is kept in selfMemberIcon.
 */
package com.ss.android.business.flutter.solution.chat.widget

import android.content.Context
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import app.common.base.flutter.chat.DrawableRes
import app.common.base.flutter.chat.IdRes
import app.common.base.flutter.chat.LayoutRes
import app.common.base.flutter.chat.data.tickets.member.TicketMember
import app.common.base.image.loader.ImageLoadListener
import app.common.base.view.hide
import app.common.base.view.show
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.common.utility.context.BaseApplication

class TicketsMemberIconListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * setMembers resets this to null and then sets it to the last isSelf member's slot, so it
     * stays null when no member is self.
     */
    var selfMemberIcon: MemberIcon? = null
        private set

    /**
     * Both child views default to lookups on root, so root must be inflated from the member icon
     * layout.
     */
    data class MemberIcon(
        val root: View,
        val selfTag: View = root.findViewById(IdRes.self_tag),
        val icon: SimpleDraweeView = root.findViewById(
            IdRes.icon_image_view
        )
    )

    companion object {
        /**
         * Converts dp to px, rounding to nearest: at density 1.33, 40 * 1.33 + 0.5 = 53.7
         * truncates to 53 px; density is read once, when the companion initializes.
         */
        val ICON_WIDTH = (40 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        val ICON_HEIGHT = (56 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        val LARGE_ICON_WIDTH = (56 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
        val LARGE_ICON_HEIGHT = (64 * BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()
    }

    /**
     * Appends without removing existing children, so the first new slot gets start margin 0 even
     * when the row already has slots.
     */
    fun addIcons(num: Int, margin: Int, mode: Int) {

        val (iconWidth, iconHeight) = if (mode == 2) arrayOf(LARGE_ICON_WIDTH, LARGE_ICON_HEIGHT) else
            arrayOf(ICON_WIDTH, ICON_HEIGHT)
        var curMargin = 0
        // With num = 3 the new slots get z 3, 2 and 1.
        var z = num
        repeat(num) {
            // 构造view
            val view = inflate(this.context, LayoutRes.chat_tickets_member_icon, null)
            val selfTag: View = view.findViewById(IdRes.self_tag)
            val imageView: SimpleDraweeView = view.findViewById(IdRes.icon_image_view)
            imageView.hide()
            view.z = z.toFloat()
            z--
            val lp = LinearLayout.LayoutParams(iconWidth, iconHeight)
            lp.marginStart = curMargin
            addView(view, lp)
            curMargin = margin
        }
    }

    fun setMembers(
        members: List<TicketMember>,
        num: Int,
        margin: Int,
        status: Int = 1,
        mode: Int = 1
    ) {
        this.removeAllViews()
        selfMemberIcon = null
        // 黑白风格
        val cf = if (status == 2) {
            // 饱和度为0,去除色彩
            val cm = ColorMatrix()
            cm.setSaturation(0f)
            ColorMatrixColorFilter(cm)
        } else { null }

        // MeOwner效果
        val pair = if (status == 1) {
            // With status 1 the self tag gets the normal background; any other status swaps the
            // pair, so pair[0] is the gray one.
            arrayOf(DrawableRes.tickets_team_self_tag, DrawableRes.tickets_team_self_tag_gray)
        } else {
            arrayOf(DrawableRes.tickets_team_self_tag_gray, DrawableRes.tickets_team_self_tag)
        }

        val (iconWidth, iconHeight) = if (mode == 2) arrayOf(LARGE_ICON_WIDTH, LARGE_ICON_HEIGHT) else
            arrayOf(ICON_WIDTH, ICON_HEIGHT)
        var curMargin = 0
        var z = num

        members.forEach { member ->
            // 构造view
            val view = inflate(this.context, LayoutRes.chat_tickets_member_icon, null)
            val memberIcon = MemberIcon(view)
            if (member.isSelf) {
                memberIcon.selfTag.show()
                selfMemberIcon = memberIcon
                memberIcon.selfTag.setBackgroundResource(pair[0])
            }
            // cf is non-null only for status 2, so only then are avatars drawn in greyscale.
            memberIcon.icon.colorFilter = cf
            memberIcon.icon.layoutParams?.width = iconWidth
            memberIcon.icon.layoutParams?.height = iconWidth
            // A corner radius of half the width rounds the avatar into a circle; a width of 80 px
            // gives a radius of 40.
            val rlp = RoundingParams.fromCornersRadius((iconWidth / 2).toFloat())
            rlp.b = true
            val hierarchy = memberIcon.icon.hierarchy
            hierarchy.roundingParams = rlp
            memberIcon.root.z = z.toFloat()
            z--
            // 加载头像
            val targetView = memberIcon.icon
            val url = member.avatarUrl
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            controllerBuilder.i = ImageLoadListener(url, null)
            controllerBuilder.setUri(Uri.parse(url))
            // Passing the view's current controller lets Fresco reuse it instead of building a
            // fresh one.
            controllerBuilder.setOldController(targetView.controller)
            controllerBuilder.m = false
            targetView.controller = controllerBuilder.build()
            val lp = LinearLayout.LayoutParams(iconWidth, iconHeight)
            lp.marginStart = curMargin
            addView(memberIcon.root, lp)
            curMargin = margin
        }

        // Pads only when members.size is below num; with more members than num, no padding is
        // added and z has already fallen to 0 or below.
        for (i in members.size until num) {
            // 构造view
            val view = inflate(this.context, LayoutRes.chat_tickets_member_icon, null)
            val selfTag: View = view.findViewById(IdRes.self_tag)
            val imageView: SimpleDraweeView = view.findViewById(IdRes.icon_image_view)
            // Empty slots keep the avatar view hidden and load no image.
            imageView.hide()
            view.z = z.toFloat()
            z--
            val lp = LinearLayout.LayoutParams(iconWidth, iconHeight)
            lp.marginStart = curMargin
            addView(view, lp)
            curMargin = margin
        }
    }
}
