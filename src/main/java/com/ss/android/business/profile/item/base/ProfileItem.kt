/*
 * Base class for one row in the profile list. The constructor fixes the title, icon, red-dot,
 * arrow and padding options, and addToLayout turns them into a configured ActionItemView appended
 * to a LinearLayout. Subclasses supply only bindView. addToLayout calls it after the generic setup
 * and before the view is added, so a subclass can override visibility or click handling. Once the
 * row is added, its inner action layout can have its height and padding adjusted.
 */
package com.ss.android.business.profile.item.base

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.LinearLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.getDimen
import com.ss.android.ui_standard.widgets.ActionItemView

/**
 * A resource id of -1 or a null option means the matching setter in addToLayout is skipped and the
 * view keeps its default.
 */
abstract class ProfileItem(
    val titleRes: Int = -1,
    val iconRes: Int = -1,
    val toggleState: Boolean? = null,
    val endIconRes: Int? = null,
    val enabledState: Boolean? = true,
    val showArrow: Boolean = true,
    val bigPadding: Boolean = true) {

    val endViewRes: Int? = null

    val smallHeight = false

    fun addToLayout(profileProvider: ProfileProvider, layout: LinearLayout) {
        val context = layout.context
        ActionItemView(context).also { item ->
            if (titleRes > 0) {
                item.setTitle(titleRes)
            }
            if (endIconRes != null) {
                // endIconRes sets the title color; LogoutItem passes a resolved color here.
                item.setTitleColor(endIconRes)
            }
            if (iconRes > 0) {
                ActionItemView.setIconResource(item, iconRes)
            }
            // Visibility follows iconRes even when no icon was set, so the default of -1 hides the
            // icon.
            item.setIconVisible(iconRes > 0)
            if (endViewRes != null) {
                item.setEndView(endViewRes)
            }
            if (toggleState != null) {
                item.setRedDotVisible(toggleState)
            }
            if (enabledState != null) {
                item.setRightArrowVisible(enabledState)
            }

            // The subclass binds before the row joins the layout, so a row it hides never appears.
            bindView(profileProvider, item)

            layout.addView(item)

            item.findViewById<LinearLayout>(R.id.viewActionItemLayout)
                ?.apply {
                    if (smallHeight) {
                        val height = getDimen(R.dimen.flutter_profile_item_height_small)
                        val layoutParams = if (this.layoutParams == null) {
                            LinearLayout.LayoutParams(MATCH_PARENT, height)
                        } else {
                            item.layoutParams.apply {
                                this.height = height
                            }
                        }
                        this.layoutParams = layoutParams
                    }
                    // Only the start and end padding are widened; the top and bottom padding keep
                    // their current values.
                    if (bigPadding) {
                        setPadding(getDimen(R.dimen.flutter_profile_item_padding_start_big), paddingTop, getDimen(R.dimen.flutter_profile_item_padding_end_big), paddingBottom)
                    }
                }
        }
    }

    abstract fun bindView(profileProvider: ProfileProvider, itemView: ActionItemView)
}
