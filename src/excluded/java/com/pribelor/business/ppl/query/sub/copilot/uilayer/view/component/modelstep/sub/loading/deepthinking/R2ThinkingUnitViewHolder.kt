/*
 * Inflates the R2 thinking unit layout, then in init sets the title font, puts the check box into
 * its loading state, gives the title and arrow a 25 dp top margin and shows the arrow. It also
 * declares ContentType and the ContentItem variants that MarkdownContentView and
 * PlainTextContentView filter on.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.ui.ViewUtils
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.extension.show
import databinding.PplR2ThinkingUnitLayoutBinding
import app.dispatch.ViewAction

class R2ThinkingUnitViewHolder(
    parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit,
) {
    /**
     * With attachToRoot false the view gets layout params from parent but is not added to it.
     */
    private val binding = PplR2ThinkingUnitLayoutBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
    )
    /**
     * Pairs a content type with the view that renders it; null until one is set.
     */
    private var contentView: Pair<ContentType, ThinkingUnitView>? = null

    init {
        binding.title.setFontName("ehi_ui_roboto_medium")

        binding.checkBox.setLoadingRingLottie("copilot/ppl_check_box_loading.json")
        binding.checkBox.setStatus(CopilotCheckBox.CheckBoxStatus.LOADING)
        // dip2Px returns float pixels and toInt truncates them; at density 2.0, 25 dp becomes 50
        // px.
        ViewUtils.setFrameTopMargin(
            UIUtils.dip2Px(
                BaseApplication.getInst(),
                25f
            ).toInt(), binding.title
        )
        ViewUtils.setFrameTopMargin(
            UIUtils.dip2Px(
                BaseApplication.getInst(),
                25f
            ).toInt(), binding.titleArrow
        )
        binding.titleArrow.show()
    }

    enum class ContentType {
        MARKDOWN, SOURCE, PLAIN_TEXT
    }

    sealed interface ContentItem {

        /**
         * Carries no data, so neither content view binds anything for it.
         */
        object Empty : ContentItem

        data class MarkdownContentData(
            val content: String
        ) : ContentItem

        /**
         * Neither MarkdownContentView nor PlainTextContentView accepts this variant.
         */
        data class SourceContentData(
            val isOpen: Boolean,
            val sourceList: List<CopilotLoadingItem.Source.SourceEntry>
        ) : ContentItem

        data class PlainTextContentData(
            val content: String
        ) : ContentItem
    }
}
