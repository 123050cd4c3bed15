/*
 * Returns the fragment's context at each call, which is null while it is detached.
 */
package com.ss.android.business.homepagev2

import android.content.Context

internal class HomeGridContextProvider(
    private val fragment: HomeGridFragment
) : () -> Context? {
    override fun invoke(): Context? = fragment.context
}
