/*
 * Enumerates the six kinds of card a multi-action card can show.
 */
package com.pribelor.business.ppl.copilot.expertservice

enum class MultiActionCardType {
	PLUS_FREE_TRIAL,
	PLUS_BUY,
	CROWD_WITHOUT_PLUS,
	// 重新上传
	RE_UPLOAD,
	RE_ASK,
    EQUITY_PKG_PLUS_ELIGIBILITY,
}
