/*
 * A shadowed card row inflated from coins_not_enough_item that shows an icon, a title and a
 * subtitle and forwards taps to a caller's listener. bindItem fills these views through a small
 * id-keyed cache of child lookups.
 */
package com.ss.android.business.points.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.ss.android.ui_standard.card.ShadowCardView
import com.ss.android.ui_standard.textview.CommonTextView
import com.renvenia.android.h.intelligence.R
import viewclick.setOnClick

class CoinsNotEnoughItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShadowCardView(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.coins_not_enough_item, this, true)
    }

    /**
     * The click is attached to the whole card, so a tap anywhere passes the card view on to
     * clickListener.
     */
    fun bindItem(res: Int, title: String, subTitle: String, clickListener: OnClickListener) {
        getCachedView<AppCompatImageView>(R.id.ivIcon).setImageResource(res)
        getCachedView<CommonTextView>(R.id.tvTitle).text = title
        getCachedView<CommonTextView>(R.id.tvSubTitle).text = subTitle
        setOnClick {
            clickListener.onClick(it)
        }
    }

    /**
     * Created on the first getCachedView call and keyed by view id.
     */
    private var viewCache: HashMap<Int, View?>? = null

    // Looks a child view up once and remembers it, a miss included.
    private fun <T : View?> getCachedView(id: Int): T {
        if (viewCache == null) {
            viewCache = hashMapOf()
        }
        var view = viewCache?.get(id)
        if (view == null) {
            view = findViewById<View>(id)
            viewCache?.put(id, view)
        }
        // The cast is unchecked, so the caller's type must match the view's real class, or the
        // failure appears where the result is used.
        return view as T
    }

}
