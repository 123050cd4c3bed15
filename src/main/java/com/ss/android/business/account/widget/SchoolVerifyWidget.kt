/*
 * Declares an empty FrameLayout subclass that has no public constructor.
 */
package com.ss.android.business.account.widget

import android.widget.FrameLayout

class SchoolVerifyWidget protected constructor() : FrameLayout(null)
