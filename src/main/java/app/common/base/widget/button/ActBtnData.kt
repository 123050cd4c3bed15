package app.common.base.widget.button

import app.common.base.util.android.ext.getString
import app.common.lib.uistandard.param.BottomButtonParam
import app.common.lib.uistandard.param.TopButtonParam

/** The upper button of an image dialog: a label resource and what a tap does. */
class TopActBtnData(txt: Int, onclick: (() -> Unit)? = null) : TopButtonParam(getString(txt), onclick)

/**
 * The lower button of an image dialog: its colour, a label resource and what a tap does. The
 * dialog's button has no pressed colour of its own, so [bgColorPressed] is not shown.
 */
class ActBottomBtnData(bgColorNormal: Int, bgColorPressed: Int, txt: Int, onclick: (() -> Unit)? = null) :
    BottomButtonParam(getString(txt), bgColorNormal.toLong(), bgColorNormal.toLong(), onclick)
