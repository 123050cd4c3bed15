/*
 * Exposes a property reference to BookMarkTagState's deleteTagResult so callers can name that
 * field.
 */
package com.pribelor.business.solving.machine.bookmark

import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTagState

internal val deleteTagResultProperty = BookMarkTagState::deleteTagResult
