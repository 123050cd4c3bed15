/*
 * Lists the pages where a history list item can appear.
 */
package com.pribelor.commonbusiness.history

/**
 * 历史记录使用场景
 */
enum class HistoryListItemScene {
    HomeHistoryPage, ProfileHistoryPage, FeedbackHistoryPage
}
