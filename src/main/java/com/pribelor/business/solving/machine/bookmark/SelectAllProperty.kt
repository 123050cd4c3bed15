/*
 * Exposes a property reference to BookMarkTagState's selectAll so callers can name that field.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState

internal val selectAllProperty = BookMarkTagState::selectAll
