/*
 * An empty class with an empty companion object and no state.
 */
package com.pribelor.business.ppl.glivetutor.basecore.state

import androidx.annotation.Keep

@Keep
class GWsConnState {
    companion object
}
