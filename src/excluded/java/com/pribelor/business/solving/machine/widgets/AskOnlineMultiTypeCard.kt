/*
 * Builds a card that combines a shared action button, a looping avatar strip and three description
 * rows, and exposes those views to the SolvingCardHost contract through overridden properties. The
 * constructor inflates the layout into the card, registers the avatar view with the host
 * lifecycle, and fills each row with formatted text whose embedded keyword is restyled by
 * highlightKeyword. Every view lookup goes through findCachedView, so each id is searched once and
 * later reads return the stored View.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.common.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.card.ShadowCardView
import common.business.solving.machine.widget.card.SolvingCardHost
import common.ui.kit.ext.UiUtils
import common.ui.kit.ext.findLifecycleOwner
import common.ui.kit.res.ResourceUtils
import common.ui.kit.res.span.CustomTypefaceSpan

/**
 * Description：在线求助独立操作卡。
 */
class AskOnlineMultiTypeCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) :
    ConstraintLayout(context, attrs, defStyle), SolvingCardHost {

    /**
     * Each host property resolves through findCachedView on every read, so only the first access
     * walks the view tree, and the cast fixes the widget type the host receives.
     */
    override val avatarLoopView: AvatarLoopView
        get() = findCachedView(R.id.avatarLoopView) as AvatarLoopView

    override val viewWatchTarget: View
        get() = findCachedView(R.id.askOnlineMultiActionCard) as ShadowCardView
    override val button: GButton
        get() = findCachedView(R.id.askTutorOnlineButton) as GButton
    override val freeTrialTag: View
        get() = findCachedView(R.id.btnFreeTrialTag) as ImageView

    init {
        // attachToRoot is true, so the inflated children become descendants of this card; every
        // findCachedView call below depends on this running first.
        LayoutInflater.from(context).inflate(R.layout.solving_ask_online_multi_type_card_new, this, true)

        val lifecycleOwner = context.findLifecycleOwner()
        // The avatar view only gets lifecycle callbacks when the context yields a lifecycle owner;
        // otherwise the safe calls skip registration without error.
        lifecycleOwner?.lifecycle?.addObserver(findCachedView(R.id.avatarLoopView) as AvatarLoopView)

        // des1, des3 and text3 are the keywords; each one is also a format argument of its row's
        // full string, so the keyword text is guaranteed to appear inside it.
        val des1 = UiUtils.getString(R.string.gauth_plus_tutorpro_description1)
        val des3 = UiUtils.getString(R.string.gauth_plus_tutorpro_description3)
        val text3 = context.resources.getString(R.string.gauth_plus_tutorpro_description5, 1)

        // str5 embeds des1, so highlightKeyword can find des1 inside it and style only that part.
        val str5 = UiUtils.getString(R.string.gauth_plus_tutorpro_description2, des1)
        (findCachedView(R.id.plusItemText1) as GTextView).apply {
            text = highlightKeyword(des1, str5)
        }

        (findCachedView(R.id.plusItemText2) as GTextView).apply {
            // des3 and the number 30 fill the format arguments; only des3 is highlighted.
            val str = UiUtils.getString(R.string.gauth_plus_tutorpro_description4, des3, 30)
            text = highlightKeyword(des3, str)
        }

        (findCachedView(R.id.plusItemText3) as GTextView).apply {
            val str = UiUtils.getString(R.string.gauth_plus_tutorpro_description6, text3)
            text = highlightKeyword(text3, str)
        }

    }

    /**
     * Styles only the first occurrence of keyword, applying a medium font and a gold colour over
     * [start, start + length). For example, keyword "Pro" in "Get Pro now" gives start 4 and end
     * 7, and EXCLUSIVE_EXCLUSIVE keeps the spans from growing if text is inserted at either edge.
     */
    fun highlightKeyword(keyword: String, content: String): SpannableString {
        // 首先拿到要显示的文案
        val tipString = SpannableString(content)
        // 拿到关键词出现的开始位置
        val startPosition = content.indexOf(keyword)
        // 拿到关键词出现的结束位置
        val endPosition = startPosition + keyword.length
        // 给关键字设置 Style 配色
        tipString.setSpan(
            CustomTypefaceSpan(
                ResourcesCompat.getFont(
                    context,
                    R.font.ehi_ui_tt_text_medium
                )
            ),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 给关键字设置字体配色
        tipString.setSpan(
            ForegroundColorSpan(ResourceUtils.getColor(R.color.ui_standard_color_light_vip_gold1)),
            startPosition,
            endPosition,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return tipString
    }

    /**
     * The cache is created lazily on the first lookup and lives as long as the card.
     */
    private var viewCache: HashMap<Int, View>? = null
    fun findCachedView(resId: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // getOrPut calls findViewById only when the id is not yet in the map; repeated calls
        // return the same View instance.
        return viewCache!!.getOrPut(resId) { findViewById(resId) }
    }

}
