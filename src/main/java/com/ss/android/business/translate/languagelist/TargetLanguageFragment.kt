package com.ss.android.business.translate.languagelist

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.translate.LanguageData
import com.ss.android.business.translate.TranslateViewModel
import com.ss.android.business.translate.TranslationPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import com.ss.android.ui_standard.sidebar.QuickChooseSideBar
import feed.list.FeedAdapter
import kotlinx.parcelize.Parcelize

/**
 * The translate page's target-language sheet: the cached language list under its group headers,
 * the current language checked, and a side bar of the groups that jumps to them. Picking a row
 * sets it on the page's view model, which reloads the translation.
 */
class TargetLanguageFragment : BaseBottomSheetDialogFragment() {

    @Parcelize
    class Param(val language: LanguageData) : FragmentParcelable<TargetLanguageFragment>

    private val viewModel: TranslateViewModel by activityViewModels()

    val languageAdapter = FeedAdapter()

    /** The letter shown while a finger is on the side bar. */
    val previewTextLazy = lazy { `_$_findCachedViewById`(R.id.textView) as TextView? }

    /** In list order: the side bar's jumps use these indices as list positions. */
    val languageItems: List<LanguageViewItem> by lazy {
        val current = arguments?.getParcelable<Param>(argsKeyFor(Param::class))?.language
        val list = GsonUtils.fromJsonOrNull(TranslationPrefs.languageList, Array<LanguageData>::class.java)
            ?.toList().orEmpty().ifEmpty { listOfNotNull(current) }
        list.map { language ->
            LanguageViewItem(LanguageSelectionItem(language, language.langCode == current?.langCode)) { choose(language) }
        }
    }

    override fun setupContent(container: FrameLayout) {
        LayoutInflater.from(container.context).inflate(R.layout.translate_language_list, container, true)
        val layoutManager = LinearLayoutManager(container.context)
        container.findViewById<RecyclerView>(R.id.languageList).apply {
            this.layoutManager = layoutManager
            adapter = languageAdapter
            addItemDecoration(GroupHeaderDecoration())
            addOnScrollListener(LanguageScrollListener(layoutManager, this@TargetLanguageFragment))
        }
        container.findViewById<QuickChooseSideBar>(R.id.sideBar).apply {
            listener = LanguageSideBarListener(this@TargetLanguageFragment, lifecycleScope)
            dataList = languageItems.map { it.selection.language.group }.distinct()
        }
        languageAdapter.updateItems(languageItems, UpdateDataMode.FullUpdate)
    }

    fun `_$_findCachedViewById`(id: Int): View? = view?.findViewById(id)

    private fun choose(language: LanguageData) {
        TranslationPrefs.userTargetLanguage = GsonUtils.toJson(language)
        viewModel.selectLanguage(language)
        dismissAllowingStateLoss()
    }
}
