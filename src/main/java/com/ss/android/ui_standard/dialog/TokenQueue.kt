package com.ss.android.ui_standard.dialog

import java.util.ArrayDeque

class TokenQueue<T : Any> {
    val pending: ArrayDeque<T> = ArrayDeque()
    var currentToken: Any? = null

    // Clears the current token if it is the given one; returns whether it was.
    fun releaseToken(token: Any): Boolean {
        // This is an identity check: only the exact token object clears the slot, not an equal but
        // different one.
        if (currentToken !== token) {
            return false
        }
        currentToken = null
        return true
    }
}
