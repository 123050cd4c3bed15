/*
 * Error callback matching onError's signature that ignores the text, code and message.
 */
package com.pribelor.business.fullpage.query.view.stem

internal val NoOpErrorCallback = { _: String, _: Int, _: String? -> }
