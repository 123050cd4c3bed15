/*
 * Wraps the sheet's focus request in a suspend call so a coroutine effect can run it.
 */
package com.ss.android.business.guide

import androidx.compose.ui.focus.FocusRequester

/**
 * 请求 Sheet 焦点。
 */
internal class HomeGuideFocusEffect(
    private val focusRequester: FocusRequester,
) {
    suspend operator fun invoke(): Unit = focusRequester.requestFocus()
}
