/*
 * Refund kinds that HistoryQuestionWrapper derives from priceUnitType.
 */
package com.pribelor.commonbusiness.history

enum class RefundType {
    POINT,
    TICKET,
    EQUITY_PKG,
}
