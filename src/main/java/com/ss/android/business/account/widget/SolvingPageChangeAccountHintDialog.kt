/*
 * An action sheet whose only content is a view inflated from the dialog layout, passed with null
 * layout params. Its continue button just dismisses the sheet. Views are found through an id-keyed
 * cache that fills lazily from the fragment's view. Clearing the cache in onDestroyView stops a
 * recreated view from resolving ids to views of the destroyed hierarchy.
 */
package com.ss.android.business.account.widget

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.inflate
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

class SolvingPageChangeAccountHintDialog : DefaultGActionSheet(true, 2) {

    private val viewCache = mutableMapOf<Int, View>()

    private fun <T : View> findCachedViewById(id: Int): T? {
        // Returns null while the fragment has no view, for example before onViewCreated, and
        // nothing is cached then.
        return viewCache[id] as? T ?: view?.findViewById<T>(id)?.also { viewCache[id] = it }
    }


    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val v = inflate(R.layout.account_solving_page_change_account_dialog_layout, context)!!
        val contentList = listOf(Pair(v, null as LinearLayout.LayoutParams?))
        return contentList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        findCachedViewById<GButton>(R.id.continueSignInBtn)!!.setOnClickBlock {
            dismiss()
        }
    }
}
