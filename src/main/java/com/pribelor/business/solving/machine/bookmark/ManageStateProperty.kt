/*
 * Exposes a property reference to BookMarkTagState's manageState so callers can name that field.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState

internal val manageStateProperty = BookMarkTagState::manageState
