/*
 * Returns the view's context if it is a FragmentActivity, otherwise the top activity if it is one,
 * otherwise null.
 */
package com.pribelor.business.ppl.query.view

import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.lifecycle.ActivityStack

internal class FragmentActivityLookup(
    private val owner: QueryResultView,
) : () -> FragmentActivity? {

    override fun invoke(): FragmentActivity? {
        return owner.context as? FragmentActivity ?: ActivityStack.getTopActivity() as? FragmentActivity
    }
}
