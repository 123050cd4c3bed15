/*
 * Reports a request outcome: a string map on success, or error with no detail.
 */
package com.ss.android.share.net

import java.util.HashMap

interface ShareNetCallback {
    fun success(res: HashMap<String, String>)
    fun error()
}
