/*
 * Reports whether the pop behind this request is currently on screen.
 */
package com.fenrozo.common.popdialog

interface InnerPopRequest {

    fun isPopShowing() : Boolean
}
