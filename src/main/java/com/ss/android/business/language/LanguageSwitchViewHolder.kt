/*
 * Binds one row of the language-switch settings list. It shows the language name and its
 * translated description, and decides whether this row is the selected language. The selection is
 * shown with a check icon and a bolder title, and is also passed to the row's click listener with
 * the item.
 */
package com.ss.android.business.language

import android.view.View
import android.widget.ImageView
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.isNotNullOrEmpty
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.common.utility.extension.string
import com.ss.android.common.utility.language.LanguageSwitchManager
import feed.holder.BaseViewHolder
import logging.Logger
import ui.click.setOnClickBlock

/**
 * 語言切換設置頁面的 ItemViewHolder
 */
class LanguageSwitchViewHolder(val itemRootView: View): BaseViewHolder<LanguageSwitchViewItem>(itemRootView) {
    companion object {
        private const val TAG = "LanguageSwitchViewHolder"
    }

    /**
     * Cache keyed by view id, filled lazily by findCachedViewById and kept for the holder's
     * lifetime, so recycled binds reuse the lookups.
     */
    val itemViews = mutableMapOf<Int, View>()
    fun findCachedViewById(id: Int): View? {
        var view = itemViews[id]
        // Only found views are stored, so an id missing from the layout is searched again on every
        // call instead of caching null.
        if (view == null) {
            view = itemView.findViewById(id)
            if (view != null) {
                itemViews[id] = view
            }
        }
        return view
    }

    override fun bind(item: LanguageSwitchViewItem?) {
        // A null item leaves the views exactly as the previous bind left them.
        item ?: return
        // 标题
        findCachedViewById(R.id.tvTitle)!!.apply {
            this as GTextView
            this.text = item.languageSwitchItem.language
        }
        // 翻译描述
        findCachedViewById(R.id.tvDesWithTranslation)!!.apply {
            this as GTextView
            this.text = item.languageSwitchItem.translationRes.string
        }
        // 选中状态
        val langCode = item.languageSwitchItem.langCode
        // Selection follows a fixed priority. With the dev feature switch on, the row is compared
        // against the current language. Otherwise a user-chosen language must equal the code
        // exactly. Otherwise the system language decides.
        val itemIsSelected = if (LanguageSwitchManager.isDevFeatureSwitchOn()) {
            LanguageSwitchManager.matchLangCode(langCode, LanguageSwitchManager.getCurrentLanguage())
        } else if (LanguageSwitchManager.getUserSwitchLanguage().isNotNullOrEmpty()) {
            Logger.instance.d(
                "LanguageSwitchManager",
                "checkSelectState, itemCode: $langCode, userSwitchLangCode: ${LanguageSwitchManager.getUserSwitchLanguage()}"
            )
            langCode == LanguageSwitchManager.getUserSwitchLanguage()
        } else {
            val langTag = LanguageSwitchManager.getSystemLanguageTag(false)
            // Only the part before the first hyphen is checked for support, e.g. a tag of "pt-BR"
            // gives "pt", while matchLangCode still receives the full tag.
            val langTagCode = langTag.split("-")[0]
            Logger.instance.d(
                "LanguageSwitchManager",
                "checkSelectState, itemCode: $langCode, langTag: $langTag, langTagCode: $langTagCode"
            )
            if (LanguageSwitchManager.supportedLanguageCodes.contains(langTagCode)) {
                LanguageSwitchManager.matchLangCode(langCode, langTag)
            } else {
                // 不支持的系统语言默认选中英文
                Logger.instance.d("LanguageSwitchManager", "checkSelectState, return default")
                // When the system language's base code is not in supportedLanguageCodes, only the
                // "en" row is selected.
                langCode == "en"
            }
        }
        findCachedViewById(R.id.ivSelected)!!.apply {
            this as ImageView
            this.setVisible(itemIsSelected)
        }

        findCachedViewById(R.id.tvTitle)!!.apply {
            this as GTextView
            this.setTextStyle(if (itemIsSelected) TextStyle.H5_semi_bold else TextStyle.H5_regular)
        }

        // item点击
        itemRootView.setOnClickBlock(LanguageSwitchViewHolderBindClickListener(itemIsSelected, item))
    }
}
