/*
 * An empty class with an explicit no-argument constructor and empty companion.
 */
package com.pribelor.business.ppl.glivetutor.basecore.state

import androidx.annotation.Keep

@Keep
class GWsThinkState() {
    companion object
}
