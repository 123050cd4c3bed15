/*
 * Maps query corpus records into source entries for the copilot loading list, and dumps a normal
 * UI state as debug text. toSourceUIState resolves the corpus into a QuerySource and builds one
 * SourceEntry per source kind. Each entry carries a ClickSourceAction holding the model key,
 * corpus ID and source type. Its icon comes from a cover, a thumbnail, a bundled drawable or the
 * caller's placeholder. toDebugLines checks the channel first and only then walks the Normal
 * state's fields into labelled strings.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.contract

import app.abtest.toQuerySource
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.tosimage.convertTosImage
import com.pribelor.common.business.utility.tosimage.toTosImage
import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.toNonNullString
import com.ss.android.common.utility.extension.tryOrNull
import com.ss.android.common.utility.utils.ChannelUtils
import com.ss.android.service.idladdtionaldef.PbModelKey
import com.ss.android.service.idladdtionaldef.QuerySource
import preimage.PreImage
import ui.spec.ImageSpec

/**
 * Returns null when the corpus resolves to no QuerySource, or to a user resource whose fileType is
 * not 0, 1, 2, 3, 4 or 6. placeHolderIcon is used only for web pages without a thumbnail.
 */
internal fun QueryCorpus.toSourceUIState(
    modelType: PbModelKey,
    placeHolderIcon: Int
): CopilotLoadingItem.SearchingSourceItem.SourceEntry? {
    // Every branch below reads the corpus ID from originalCorpus of this resolved source, not from
    // the receiver, and passes it both to the click action and to corpusId.
    val querySource = toQuerySource()
    val simpleSpanedText = when (querySource) {
        is QuerySource.PointCardSource -> {
            // Point cards take their label from the knowledge card title and their icon from its
            // cover, converted to a TOS image; a missing cover yields a PreImageDrawable holding
            // null.
            CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                text = querySource.knowledgeCard.title.toNonNullString(),
                UIAction.ClickSourceAction(
                    modelType,
                    querySource.originalCorpus.corpusID.toNonNullString(),
                    querySource.type
                ),
                useRefIcon = true,
                icon = ImageSpec.PreImageDrawable(querySource.knowledgeCard.cover?.toTosImage()?.convertTosImage()),
                iconRefType = querySource.type,
                corpusId = querySource.originalCorpus.corpusID.toNonNullString()
            )
        }
        is QuerySource.ReadingSource -> {
            // Reading sources label the entry with the book name and use the reading's cover in
            // the same way as point cards.
            CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                text = querySource.corpusReading.bookName.toNonNullString(),
                UIAction.ClickSourceAction(
                    modelType,
                    querySource.originalCorpus.corpusID.toNonNullString(),
                    querySource.type
                ),
                useRefIcon = true,
                icon = ImageSpec.PreImageDrawable(querySource.corpusReading.cover?.toTosImage()?.convertTosImage()),
                iconRefType = querySource.type,
                corpusId = querySource.originalCorpus.corpusID.toNonNullString()
            )
        }
        is QuerySource.UserResourceSource -> {
            // The user resource's fileType picks the icon style; a fileType without a branch drops
            // the entry by returning null.
            when (querySource.userResource.fileType) {
                0 -> {
                    // Only fileType 0 is built inside tryOrNull, with fillOnError = null as its
                    // fallback value.
                    tryOrNull(
                        block = {
                            CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                                text = querySource.userResource.resourceName.toNonNullString(),
                                UIAction.ClickSourceAction(
                                    modelType,
                                    querySource.originalCorpus.corpusID.toNonNullString(),
                                    querySource.type
                                ),
                                useRefIcon = true,
                                icon = ImageSpec.PreImageDrawable(
                                    querySource.userResource.resourceThumbnailUrl?.let {
                                        // The thumbnail URL fills both PreImage arguments; a null
                                        // URL gives a PreImageDrawable holding null.
                                        PreImage(it, it)
                                    }
                                ),
                                iconRefType = querySource.type,
                                corpusId = querySource.originalCorpus.corpusID.toNonNullString()
                            )
                        },
                        fillOnError = null
                    )
                }
                // fileType 1 builds the same entry as fileType 0, thumbnail included, but outside
                // tryOrNull.
                1 -> {
                    CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                        text = querySource.userResource.resourceName.toNonNullString(),
                        UIAction.ClickSourceAction(
                            modelType,
                            querySource.originalCorpus.corpusID.toNonNullString(),
                            querySource.type
                        ),
                        useRefIcon = true,
                        icon = ImageSpec.PreImageDrawable(querySource.userResource.resourceThumbnailUrl?.let { PreImage(it, it) }),
                        iconRefType = querySource.type,
                        corpusId = querySource.originalCorpus.corpusID.toNonNullString()
                    )
                }
                // These types set useRefIcon to false and ignore the thumbnail; for example,
                // fileType 6 shares the doc drawable with fileType 4.
                2, 3, 4, 6 -> {
                    // File resources show a fixed icon for their file type
                    CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                        text = querySource.userResource.resourceName.toNonNullString(),
                        UIAction.ClickSourceAction(
                            modelType,
                            querySource.originalCorpus.corpusID.toNonNullString(),
                            querySource.type
                        ),
                        useRefIcon = false,
                        icon = when (querySource.userResource.fileType) {
                            2 -> ImageSpec.DrawableResID(R.drawable.icon_add_source_pdf)
                            3 -> ImageSpec.DrawableResID(R.drawable.icon_add_source_txt)
                            4, 6 -> ImageSpec.DrawableResID(R.drawable.icon_add_source_doc)
                            else -> {
                                ImageSpec.PreImageDrawable(querySource.userResource.resourceThumbnailUrl?.let {
                                    PreImage(it, it)
                                })
                            }
                        },
                        iconRefType = querySource.type,
                        corpusId = querySource.originalCorpus.corpusID.toNonNullString()
                    )
                }
                else -> null
            }
        }
        is QuerySource.WikiSource -> {
            // Wiki sources read the knowledge card as point cards do but, unlike them, set
            // useRefIcon to false.
            CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                text = querySource.knowledgeCard.title.toNonNullString(),
                UIAction.ClickSourceAction(
                    modelType,
                    querySource.originalCorpus.corpusID.toNonNullString(),
                    querySource.type
                ),
                useRefIcon = false,
                icon = ImageSpec.PreImageDrawable(querySource.knowledgeCard.cover?.toTosImage()?.convertTosImage()),
                iconRefType = querySource.type,
                corpusId = querySource.originalCorpus.corpusID.toNonNullString()
            )
        }
        is QuerySource.WebPageSource -> {
            // Web pages label the entry with the page title.
            CopilotLoadingItem.SearchingSourceItem.SourceEntry(
                text = querySource.webPageResource.title.toNonNullString(),
                UIAction.ClickSourceAction(
                    modelType,
                    querySource.originalCorpus.corpusID.toNonNullString(),
                    querySource.type
                ),
                useRefIcon = true,
                icon = querySource.webPageResource.thumbnailUrl.run {
                    // Null and empty URLs both fall back to the caller's resource; for example, a
                    // thumbnailUrl of "" gives DrawableResID(placeHolderIcon).
                    if (isNullOrEmpty()) {
                        ImageSpec.DrawableResID(placeHolderIcon)
                    } else {
                        // Reached only with a non-empty URL, so the isNullOrEmpty check above
                        // guarantees both !! reads see a non-null value.
                        ImageSpec.PreImageDrawable(
                            PreImage(
                                querySource.webPageResource.thumbnailUrl!!,
                                querySource.webPageResource.thumbnailUrl!!
                            )
                        )
                    }
                },
                iconRefType = querySource.type,
                corpusId = querySource.originalCorpus.corpusID.toNonNullString()
            )
        }
        // A corpus that resolves to no source yields no entry.
        null -> null
    }
    return simpleSpanedText
}

/**
 * Debug dump of a normal state; empty unless running on a local test build.
 */
fun UIState.toDebugLines(msg: String): List<String> {
    // The channel check runs before anything else, so on other builds the state is never inspected
    // and the result is an empty list.
    val localTestOrPpe = ChannelUtils.isLocalTestOrUpdate(BaseApplication.instace)
    return if (localTestOrPpe) {
        // The result of asNormal() is matched against UIState.Normal; any other result gives an
        // empty list.
        when (val normal = asNormal()) {
            is UIState.Normal -> {
                // Each line is msg, then a label, a line break and UIState.debugString of the
                // field.
                mutableListOf<String>().apply {
                    add("$msg title\n ${UIState.debugString(normal.title)}")
                    add("$msg modelList\n ${UIState.debugString(normal.modelList)}")
                    // Adds one line per model stage in map iteration order; for example, with msg
                    // "A" and the second of two stages selected, the lines begin "A
                    // allStage(0-isSelected:false)" and "A allStage(1-isSelected:true)". A null
                    // selectedModel marks every stage false.
                    normal.modelStages.onEachIndexed { index, entry ->
                        add("$msg allStage(${index}-isSelected:${entry.key == normal.selectedModel}) ${UIState.debugString(entry.key)} \n ${UIState.debugString(entry.value)}")
                    }
                    add("$msg allFeStage\n ${UIState.debugString(normal.feStage)}")
                    // A null selectedModel is passed as the string "null", so debugString receives
                    // a non-null value.
                    add("$msg selectModel\n ${UIState.debugString(normal.selectedModel ?: "null")}")
                    add("$msg feLoading\n ${UIState.debugString(normal.isFeLoading)}")
                    add("$msg innerLoading\n ${UIState.debugString(normal.isInnerLoading)}")
                    add("$msg innerLoading\n ${UIState.debugString(normal.isInnerLoading)}")
                    add("$msg notFinishLoading\n ${UIState.debugString(normal.isNotFinishLoading)}")
                }
            }
            else -> {
                emptyList()
            }
        }
    } else {
        emptyList()
    }
}
