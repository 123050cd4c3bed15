/*
 * Swaps an avatar item between selected and unselected looks: the object serves as a Boolean
 * callback that toggles two gradient views in the held view holder's item view.
 */
package com.ss.android.business.account.widget

import com.android.kwdy.lgradient.GradientView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show

class AvatarSelectStatusListener(private val holder: AvatarSelectItemViewHolder) : (Boolean) -> Unit {
    override fun invoke(bool: Boolean) {
        // True shows the selection border in place of the image stroke; false hides the border and
        // shows the stroke again.
        if (bool) {
            holder.itemView.findViewById<GradientView>(R.id.avatar_sel_border).show()
            holder.itemView.findViewById<GradientView>(R.id.avatar_img_stroke).hide()
        } else {
            holder.itemView.findViewById<GradientView>(R.id.avatar_sel_border).hide()
            holder.itemView.findViewById<GradientView>(R.id.avatar_img_stroke).show()
        }
    }
}
