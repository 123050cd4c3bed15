/*
 * An action sheet that shows debug text lines in a scrolling list, with a button to copy them all.
 * The lines come from a parcelable Param stored in the fragment arguments. When the view is
 * created, each line is wrapped in a DebugInfoViewItem and handed to a FeedAdapter, which builds
 * its rows with DebugInfoViewHolder. The copy button reads the same list through
 * CopyAllClickListener.
 */
package com.pribelor.business.ppl.debug

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renvenia.android.h.intelligence.R

import com.ss.android.common.utility.extension.FragmentParcelable
import com.ss.android.common.utility.extension.argsKeyFor
import com.ss.android.common.utility.extension.getColor
import com.ss.android.common.utility.extension.inflate
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet

import feed.list.FeedAdapter

import kotlinx.parcelize.Parcelize

import ui.decoration.DividerItemDecoration

class DebugInfoDialog : DefaultGActionSheet(true) {

    /**
     * Read lazily on first access, from the Param stored under the key derived from the Param
     * class. CopyAllClickListener reads this list too.
     */
    val dataList by lazy {
        val param = arguments?.getParcelable<FragmentParcelable<DebugInfoDialog>>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        (param as Param).dataList
    }

    val adapter = FeedAdapter(null)

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter and a vertical LinearLayoutManager are attached to the same RecyclerView
        // before any data is pushed.
        view.findViewById<RecyclerView>(R.id.rvDebugInfo).adapter = adapter
        view.findViewById<RecyclerView>(R.id.rvDebugInfo).layoutManager = LinearLayoutManager(requireContext())
        view.findViewById<RecyclerView>(R.id.rvDebugInfo).g(
            DividerItemDecoration(
                requireContext(),
                LinearLayoutManager.VERTICAL,
                0f,
                5f,
                5f,
                0f,
                getColor(R.color.ui_standard_color_transparent)
            )
        )

        adapter.updatePartially(dataList.map { DebugInfoViewItem(it) })

        view.findViewById<RecyclerView>(R.id.rvDebugInfo).n0(adapter.e() - 1)
        view.findViewById<Button>(R.id.copyAll)?.setOnClickListener(CopyAllClickListener(this))
    }

    /**
     * The content is a single inflated dialog_debug_info layout, with no extra layout params.
     */
    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        val view = inflate(R.layout.dialog_debug_info)!!
        return listOf(view to null)
    }

    /**
     * 存放需要传递给Fragment的参数
     */
    @Parcelize
    class Param(val dataList: List<CharSequence>) : FragmentParcelable<DebugInfoDialog>
}
