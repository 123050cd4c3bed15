/*
 * Holds the immutable screen state for the home grid: the feature cards, the ask draft's text and
 * attachments, and the guide queries. Every field defaults to empty, so HomeGridUIState() is a
 * blank state.
 */
package com.ss.android.business.homepagev2.mvi

import app.chatinput.config.ChatInputAttachment
import app.feature.cards.FeatureItem
import com.ss.android.business.homepagev2.guide.HomeAskGuideQuery

data class HomeGridUIState(
    val items: List<FeatureItem> = emptyList(),
    val askDraftText: String = "",
    val askDraftAttachments: List<ChatInputAttachment> = emptyList(),
    /** The recommended questions shown above the ask entrance. */
    val guideQueries: List<HomeAskGuideQuery> = emptyList(),
)
