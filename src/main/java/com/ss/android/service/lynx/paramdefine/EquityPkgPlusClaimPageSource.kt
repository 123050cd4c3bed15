/*
 * Entry sources for the claim page, each with a string value.
 */
package com.ss.android.service.lynx.paramdefine

/**
 * 优惠领取页面从哪里进入
 */
enum class EquityPkgPlusClaimPageSource(val value: String) {
    TUTOR("tutor"),
    USER_CENTER("user_center"),
    ;

    companion object {

    }
}
