package com.ss.android.business.translate.languagelist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.translate.LanguageData
import com.ss.android.business.translate.TranslateViewModel
import com.ss.android.business.translate.TranslationPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.ui_standard.bottomsheet.BaseBottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ui.click.setOnClickBlock

/**
 * The translate page's target-language sheet: the cached language list with the current language
 * checked. Picking a row sets it on the page's view model, which reloads the translation.
 */
class TargetLanguageFragment : BaseBottomSheetDialogFragment() {

    @Parcelize
    class Param(val language: LanguageData) : FragmentParcelable<TargetLanguageFragment>

    private val viewModel: TranslateViewModel by activityViewModels()

    val languageItems: List<LanguageSelectionItem> by lazy {
        val current = arguments?.getParcelable<Param>(argsKeyFor(Param::class))?.language
        val list = GsonUtils.fromJsonOrNull(TranslationPrefs.languageList, Array<LanguageData>::class.java)
            ?.toList().orEmpty().ifEmpty { listOfNotNull(current) }
        list.map { LanguageSelectionItem(it, it.langCode == current?.langCode) }
    }

    override fun setupContent(container: FrameLayout) {
        val list = RecyclerView(container.context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = LanguageAdapter()
        }
        container.addView(list, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
    }

    private fun choose(item: LanguageSelectionItem) {
        TranslationPrefs.userTargetLanguage = GsonUtils.toJson(item.language)
        viewModel.selectLanguage(item.language)
        dismissAllowingStateLoss()
    }

    private inner class LanguageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = languageItems.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.translate_language_item, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = languageItems[position]
            holder.itemView.findViewById<TextView>(R.id.tvLanguage).text = item.language.langDesc
            holder.itemView.findViewById<ImageView>(R.id.ivSelected).visibility =
                if (item.selected) View.VISIBLE else View.GONE
            holder.itemView.setOnClickBlock { choose(item) }
        }
    }
}
