/*
 * Function value that returns a BookMarkTagState's userDefineTagSize count unchanged.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState

internal val UserDefineTagSizeGetter: (BookMarkTagState) -> Int = { it.userDefineTagSize }
