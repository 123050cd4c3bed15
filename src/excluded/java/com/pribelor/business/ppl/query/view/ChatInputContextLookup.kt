/*
 * Picks a context for the chat input: the view's own context if it is a FragmentActivity, else the
 * top activity, else the plain view context.
 */
package com.pribelor.business.ppl.query.view

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.ss.android.common.utility.lifecycle.ActivityStack

internal class ChatInputContextLookup(
    private val owner: QueryResultView,
) : () -> Context {

    override fun invoke(): Context {
        return owner.context as? FragmentActivity
            ?: ActivityStack.getTopActivity()
            ?: owner.context
    }
}
