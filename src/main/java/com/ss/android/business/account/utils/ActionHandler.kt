package com.ss.android.business.account.utils

import android.text.style.ClickableSpan

/** A tappable part of an account page's text; the subclass says what a tap does. */
abstract class ActionHandler : ClickableSpan()
