/*
 * Converts a query corpus entry into a source item for the loading list, and dumps a UIState as
 * readable text for debugging. The converter first resolves the corpus to a QuerySource, then
 * picks the name, icon and isActive flag according to the source kind, and for user resources
 * according to the file type. Every built item carries the same corpus ID twice, once in the item
 * and once in its ClickSourceAction, together with the model type passed in. The dump reads the
 * state through toNormal and UIState.formatter.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract

import androidx.annotation.DrawableRes
import app.abtest.toQuerySource
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.asString
import com.ss.android.common.utility.extension.runOrDefault
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource
import preimage.PreImage
import ui.spec.ImageSpec

/**
 * Returns null when the corpus resolves to no source or to an unlisted user file type. defaultIcon
 * is used only for web pages without a thumbnail.
 */
fun QueryCorpus.toSourceUIState(
    modelType: PbModelKey,
    @DrawableRes defaultIcon: Int,
): CopilotLoadingItem.SearchingSource.Source? {
    // it shadows nothing outside; each branch reads its own payload (knowledgeCard, corpusReading,
    // userResource, webPageResource) plus the shared originalCorpus.
    return when(val it = this.toQuerySource()) {
        is QuerySource.PointCardSource -> CopilotLoadingItem.SearchingSource.Source(
            name = it.knowledgeCard.title.asString(),
            action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
            icon = it.knowledgeCard.cover?.toTosImage()?.convertTosImage().let {ImageSpec.PreImageDrawable(it) },
            type = it.type,
            corpusID = it.originalCorpus.corpusID.asString(),
            isActive = true
        )
        is QuerySource.ReadingSource -> CopilotLoadingItem.SearchingSource.Source(
            name = it.corpusReading.bookName.asString(),
            action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
            icon = it.corpusReading.cover?.toTosImage()?.convertTosImage().let {ImageSpec.PreImageDrawable(it) },
            type = it.type,
            corpusID = it.originalCorpus.corpusID.asString(),
            isActive = true
        )
        // Resource types other than the listed file types yield no source.
        is QuerySource.UserResourceSource -> when (it.userResource.fileType) {
            // File types 1 and 0 take their icon from the resource thumbnail URL and are active;
            // types 2, 3, 4 and 6 use fixed drawables and are inactive.
            1 -> CopilotLoadingItem.SearchingSource.Source(
                name = it.userResource.resourceName.asString(),
                action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
                icon = it.userResource.resourceThumbnailUrl?.let { PreImage(url = it, placeholder = it)}.let { ImageSpec.PreImageDrawable(it) },
                type = it.type,
                corpusID = it.originalCorpus.corpusID.asString(),
                isActive = true,
            )
            // Inactive: the item shows a fixed txt drawable instead of a thumbnail.
            3 -> CopilotLoadingItem.SearchingSource.Source(
                name = it.userResource.resourceName.asString(),
                action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
                icon = ImageSpec.DrawableResID(R.drawable.icon_add_source_txt),
                type = it.type,
                corpusID = it.originalCorpus.corpusID.asString(),
                isActive = false,
            )
            // Same shape as the other fixed-icon cases, with the pdf drawable.
            2 -> CopilotLoadingItem.SearchingSource.Source(
                name = it.userResource.resourceName.asString(),
                action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
                icon = ImageSpec.DrawableResID(R.drawable.icon_add_source_pdf),
                type = it.type,
                corpusID = it.originalCorpus.corpusID.asString(),
                isActive = false,
            )
            // Types 4 and 6 share the doc drawable, so both render identically.
            4 -> CopilotLoadingItem.SearchingSource.Source(
                name = it.userResource.resourceName.asString(),
                action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
                icon = ImageSpec.DrawableResID(R.drawable.icon_add_source_doc),
                type = it.type,
                corpusID = it.originalCorpus.corpusID.asString(),
                isActive = false,
            )
            // Identical to type 4 apart from the matched value.
            6 -> CopilotLoadingItem.SearchingSource.Source(
                name = it.userResource.resourceName.asString(),
                action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
                icon = ImageSpec.DrawableResID(R.drawable.icon_add_source_doc),
                type = it.type,
                corpusID = it.originalCorpus.corpusID.asString(),
                isActive = false,
            )
            // Only this case runs through runOrDefault, with null as the default, so its fallback
            // means no source rather than a broken item.
            0 -> runOrDefault(
                block = {
                    CopilotLoadingItem.SearchingSource.Source(
                        name = it.userResource.resourceName.asString(),
                        action = UIAction.ClickSourceAction(
                            modelType,
                            it.originalCorpus.corpusID.asString(),
                            it.type
                        ),
                        icon = it.userResource.resourceThumbnailUrl?.let { PreImage(url = it, placeholder = it)}.let { ImageSpec.PreImageDrawable(it) },
                        type = it.type,
                        corpusID = it.originalCorpus.corpusID.asString(),
                        isActive = true,
                    )
                },
                default = null
            )
            else -> null
        }
        is QuerySource.WikiSource -> CopilotLoadingItem.SearchingSource.Source(
            name = it.knowledgeCard.title.asString(),
            action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
            icon = it.knowledgeCard.cover?.toTosImage()?.convertTosImage().let {ImageSpec.PreImageDrawable(it) },
            type = it.type,
            corpusID = it.originalCorpus.corpusID.asString(),
            isActive = false,
        )
        is QuerySource.WebPageSource -> CopilotLoadingItem.SearchingSource.Source(
            name = it.webPageResource.title.asString(),
            action = UIAction.ClickSourceAction(modelType, it.originalCorpus.corpusID.asString(), it.type),
            icon = it.webPageResource.thumbnailUrl.let { thumb ->
                if (!thumb.isNullOrEmpty()) {
                    // The same URL serves as both image URL and placeholder.
                    thumb.let {pc->PreImage(url = pc, placeholder = pc).let {ImageSpec.PreImageDrawable(it)} }
                }else {
                    // A null or empty thumbnail falls back to the caller's defaultIcon.
                    ImageSpec.DrawableResID(defaultIcon)
                }
            },
            type = it.type,
            corpusID = it.originalCorpus.corpusID.asString(),
            isActive = true,
        )
        // toQuerySource gave no recognised source, so there is nothing to show.
        null -> null
    }
}


// Debug dump of the normal state; empty unless the channel check passes.
fun UIState.describeState(
    msg: String
): List<String> {
    // Both the channel check and toNormal must succeed; either failing ends in the elvis fallback
    // below.
    val list = if (
        ChannelUtils.getLocalTestOrUpdate(BaseApplication.getInstance())
    ) {
            // A state that is not Normal gives null here, which also becomes an empty list.
            toNormal()?.let { state ->
                mutableListOf<String>().apply {
                    // Each entry starts with msg so entries from different calls can be told
                    // apart.
                    add("$msg title\n ${UIState.formatter.format(state.title())}")
                    add("$msg modelList\n ${UIState.formatter.format(state.modelList)}")
                    // Index follows the map's iteration order; isSelected compares each key with
                    // selectedModel. For two stages with the second selected, this adds
                    // allStage(0-isSelected:false) and allStage(1-isSelected:true), for ten
                    // entries in all.
                    state.stages.entries.forEachIndexed { index, (modelType, chatStage) ->
                        add(
                            "$msg allStage($index-isSelected:${state.selectedModel == modelType}) ${
                                UIState.formatter.format(
                                    modelType
                                )
                            } \n ${
                                UIState.formatter.format(
                                    chatStage
                                )
                            }"
                        )
                    }
                    add("$msg allFeStage\n ${UIState.formatter.format(state.feStage)}")
                    // A null selection is formatted as the text "null" rather than passed to the
                    // formatter as null.
                    add("$msg selectModel\n ${UIState.formatter.format(state.selectedModel ?: "null")}")
                    add("$msg feLoading\n ${UIState.formatter.format(state.isFeLoading())}")
                    add("$msg innerLoading\n ${UIState.formatter.format(state.isInnerLoading())}")
                    add("$msg innerLoading\n ${UIState.formatter.format(state.isInnerLoading())}")
                    // Last entry; the order of entries is fixed and matches the order of these add
                    // calls.
                    add("$msg notFinishLoading\n ${UIState.formatter.format(state.isNotFinishLoading())}")
                }
            }
    } else {
        // Channel check failed; the elvis below turns this into an empty list.
        null
    } ?: emptyList()
    return list
}
