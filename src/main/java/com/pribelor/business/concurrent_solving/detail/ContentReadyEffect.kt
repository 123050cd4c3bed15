package com.pribelor.business.concurrent_solving.detail

import app.dispatch.UiEvent

/** The answer has shown its first content, so the page's load trace reports content ready. */
internal object ContentReadyEffect : UiEvent
