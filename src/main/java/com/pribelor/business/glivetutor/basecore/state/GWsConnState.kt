/*
 * Empty class with only a companion object, kept from code shrinking.
 */
package com.pribelor.business.glivetutor.basecore.state

import androidx.annotation.Keep

@Keep
class GWsConnState {
    companion object
}
