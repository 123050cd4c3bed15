/*
 * Returns the current tracking page name, or an empty string when the context or its page info is
 * missing.
 */
package com.pribelor.common.business.chatinput.view

import com.welsato.common.track.TrackContextStack

internal val KeyboardPageNameProvider: () -> String = {
    val trackContext = TrackContextStack.getCurrent()
    trackContext?.currentPageInfo?.pageName.orEmpty()
}
