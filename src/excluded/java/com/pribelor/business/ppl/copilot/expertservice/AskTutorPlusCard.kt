/*
 * Shadowed card that inflates its own layout, fills an avatar row from the configured URL list and
 * sends clicks from two child views to one listener. Child views are found through a per-id cache,
 * so repeated lookups skip findViewById once a view has been found.
 */
package com.pribelor.business.ppl.copilot.expertservice

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.IdRes

import c.f.g0.e.z

import com.app.ui.util.DimenUtils
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.tutor.plus.common.AvatarConfig
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.card.ShadowCardView

import j.c0.a

class AskTutorPlusCard(
    context: Context,
    attrs: AttributeSet?
) : ShadowCardView(context, attrs, 0) {

    /**
     * Maps a view id to its view; a missing view is never stored, because the lookup returns null
     * before getOrPut can insert, so later calls try again.
     */
    private val viewCache = mutableMapOf<Int, View>()

    init {
        LayoutInflater.from(context).inflate(R.layout.ask_tutor_plus_card, this, true)

        // show at most three round avatars
        c.y.a.y.e.a.Q4(AvatarConfig.getAvatarUrlsForPlainCard).take(3).forEach {
            // Each avatar is added at 36dp by 36dp, converted to pixels with the application
            // context; the !! throws if the layout has no llAvatars.
            findCachedViewById<LinearLayout>(R.id.llAvatars)!!.addView(
                SimpleDraweeView(context).apply {
                    setImageURI(it)
                    hierarchy.t(RoundingParams().apply {
                        b = true
                    })
                    hierarchy.n(z.c)
                    // 1dp of padding on each side, converted to whole pixels.
                    val padding = DimenUtils.dp2px(BaseApplication.getApplication(), 1f).toInt()
                    setPadding(padding, padding, padding, padding)
                },
                DimenUtils.dp2px(BaseApplication.getApplication(), 36f).toInt(),
                DimenUtils.dp2px(BaseApplication.getApplication(), 36f).toInt()
            )
        }
    }

    /**
     * The card overlay and the button call the same listener, so callers can tell them apart only
     * by the View passed in.
     */
    fun setBtnClickListener(onClickListener: View.OnClickListener) {
        a.v0(findCachedViewById<View>(R.id.cardClickView)!!, 1000L) {
            onClickListener.onClick(it)
        }

        a.v0(findCachedViewById<GButton>(R.id.askTutorOnlineButton)!!, 1000L) {
            onClickListener.onClick(it)
        }
    }

    /**
     * The cast to T is unchecked, so asking for the wrong type under an id fails only where the
     * result is used.
     */
    private fun <T : View> findCachedViewById(@IdRes id: Int): T? {
        return viewCache.getOrPut(id) {
            findViewById<T>(id) ?: return null
        } as T?
    }
}
