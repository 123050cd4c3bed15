/*
 * An empty class with an empty companion object, kept by @Keep.
 */
package com.ss.common.wschannel.ws_cronet

import androidx.annotation.Keep

@Keep
class WsState {
    companion object
}
