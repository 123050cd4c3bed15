/*
 * Entry sources for the detail page; user center is the only one.
 */
package com.ss.android.service.lynx.paramdefine

/**
 * 详情页面从哪里进入
 */
enum class EquityPkgPlusDetailPageSource(val value: String) {
    USER_CENTER("user_center"),
}
