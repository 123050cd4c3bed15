/*
 * Inflates a thinking-unit row, binds its required child views by id, and sets up the title font,
 * the check box's loading ring and the title arrow. The binding block looks up each child in a
 * fixed order and throws an error naming the first one that is missing. Property initializers and
 * init blocks run in declaration order, so the init block can read binding because binding is
 * declared above it. Content kinds are modeled as a sealed set of payloads and a matching type
 * enum, and currentContent pairs a type with the view that shows it.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelstep.sub.loading.deepthinking

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import app.binding2.CopilotCheckBinding
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.CopilotLoadingItem
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.checkbox.CopilotCheckBox
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.show
import com.ss.android.common.utility.ui.ViewUtils
import com.ss.android.ui_standard.fadeinoutlayout.FadeInOutConstraintLayout
import app.dispatch.ViewAction
import views.ViewFinder

/**
 * The parent is used only for inflation and is not kept, because the row is inflated without
 * attaching it. reduce receives view actions.
 */
class R2ThinkingUnitViewHolder(
    parent: ViewGroup,
    private val lifecycleOwner: LifecycleOwner,
    private val reduce: (ViewAction) -> Unit
) {

    /**
     * Each lookup is nested under the previous one's success, so missingId always holds the id
     * being looked up when the chain stops. For example, if title is absent, missingId is
     * R.id.title.
     */
    private val binding: CopilotCheckBinding = run {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fullpage_ppl_r2_thinking_unit_layout, parent, false)
        // 记录第一个找不到的必需子 View 的 id
        var missingId = R.id.checkBox
        val checkBox = ViewFinder.findView(R.id.checkBox, view) as CopilotCheckBox?
        if (checkBox != null) {
            missingId = R.id.contentWrapper
            val contentWrapper = ViewFinder.findView(R.id.contentWrapper, view) as FadeInOutConstraintLayout?
            if (contentWrapper != null) {
                missingId = R.id.title
                val title = ViewFinder.findView(R.id.title, view) as LatexComposeRender?
                if (title != null) {
                    missingId = R.id.titleArrow
                    val titleArrow = ViewFinder.findView(R.id.titleArrow, view) as AppCompatImageView?
                    if (titleArrow != null) {
                        missingId = R.id.titleVerticalLine
                        val titleVerticalLine: View? = ViewFinder.findView(R.id.titleVerticalLine, view)
                        if (titleVerticalLine != null) {
                            missingId = R.id.verticalLine
                            val verticalLine: View? = ViewFinder.findView(R.id.verticalLine, view)
                            if (verticalLine != null) {
                                // The root is cast to ConstraintLayout, so the layout's root
                                // element must be one.
                                return@run CopilotCheckBinding(
                                    view as ConstraintLayout,
                                    checkBox,
                                    contentWrapper,
                                    title,
                                    titleArrow,
                                    titleVerticalLine,
                                    verticalLine
                                )
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null. getResourceName turns the id into its
        // resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    init {
        binding.title.fontName = "ehi_ui_roboto_medium"
        binding.checkBox.setLoadingRingLottie("copilot/ppl_check_box_loading.json")
        // The lottie ring is set before the status is switched to LOADING.
        binding.checkBox.status = CopilotCheckBox.CheckBoxStatus.LOADING
        // The same 25dp value, converted to pixels via dip2Px, is passed for both the title and
        // the arrow.
        ViewUtils.postToParent(UIUtils.dip2Px(BaseApplication.getInst(), 25f).toInt(), binding.title)
        ViewUtils.postToParent(UIUtils.dip2Px(BaseApplication.getInst(), 25f).toInt(), binding.titleArrow)
        binding.titleArrow.show()
    }
    
    /**
     * Starts as null and pairs the content type with the view that currently displays it.
     */
    private var currentContent: Pair<ContentType, ThinkingUnitView>? = null
    
    /**
     * EmptyContentData is a field-less singleton. SourceContentData carries an open flag together
     * with the source list.
     */
    sealed interface ContentData {
        data class MarkdownContentData(val content: String) : ContentData

        data class SourceContentData(
            val isOpen: Boolean,
            val sourceList: List<CopilotLoadingItem.SearchingSource.Source>
        ) : ContentData

        data class PlainTextContentData(val content: String) : ContentData

        object EmptyContentData : ContentData
    }

    /**
     * There are only three kinds, and EmptyContentData has no matching type.
     */
    enum class ContentType {
        MARKDOWN,
        SOURCE,
        PLAIN_TEXT
    }
}
