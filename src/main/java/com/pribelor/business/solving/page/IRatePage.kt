/*
 * Page that may provide a FeedbackHelper for rating, or null if none.
 */
package com.pribelor.business.solving.page

import com.pribelor.business.solving.chat.legacy.changetutor.FeedbackHelper

interface IRatePage {
    fun provideFeedbackHelper(): FeedbackHelper?
}
