/*
 * Two kinds of rating layout: CHAT and QA_CARD.
 */
package com.pribelor.business.solving.widgets.rate

enum class RatingLayoutType {
    CHAT,
    QA_CARD,
}
