/*
 * Function value that returns a BookMarkTagState's anyTagSelected flag unchanged.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState

internal val AnyTagSelectedGetter: (BookMarkTagState) -> Boolean = { it.anyTagSelected }
