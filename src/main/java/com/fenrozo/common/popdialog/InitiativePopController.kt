/*
 * Lets a caller ask whether a pop it started is currently showing.
 */
package com.fenrozo.common.popdialog

interface InitiativePopController {

    fun isPopShowing() : Boolean
}
