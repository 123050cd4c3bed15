/*
 * Bottom action sheet that lists lines of debug text in a RecyclerView and offers a copy-all
 * button. The lines arrive through a parcelable Param in the fragment arguments. Once the view
 * exists, they are wrapped as DebugInfoViewItem rows in a FeedAdapter, and the list jumps to its
 * last row.
 */
package com.pribelor.business.fullpage.debug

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
import com.ss.android.common.utility.extension.inflateView
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import ui.decoration.DividerItemDecoration
import feed.list.FeedAdapter
import kotlinx.parcelize.Parcelize

class DebugInfoDialog() : DefaultGActionSheet(true, 2) {
    // default no arg constructor for new instance

    @Parcelize
    class Param(
        val dataList: List<CharSequence>,
    ) : FragmentParcelable<DebugInfoDialog>

    /**
     * Computed on first access and then cached for this instance, so the arguments must be set
     * before anything reads it.
     */
    val dataList by lazy {
        val param = arguments?.getParcelable<Param>(argsKeyFor(Param::class))
            ?: Param::class.constructors.first().callBy(emptyMap())
        param.dataList
    }

    /**
     * Created once with the dialog and reused if the view is created again.
     */
    private val adapter = FeedAdapter()

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout from createContentViews must contain rvDebugInfo, because the result of
        // findViewById is used here without a null check.
        requireView().findViewById<RecyclerView>(R.id.rvDebugInfo).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.rvDebugInfo).layoutManager = LinearLayoutManager(requireContext())
        requireView().findViewById<RecyclerView>(R.id.rvDebugInfo).addItemDecoration(
            DividerItemDecoration(
                requireContext(),
                1,
                0f,
                5f,
                5f,
                0f,
                resolveColor(R.color.ui_standard_color_transparent)
            )
        )
        adapter.updatePartially(dataList.map { DebugInfoViewItem(it) })
        // Skipped on an empty list, so scrollToPosition is never called with -1. With 3 items it gets index 2.
        adapter.itemCount.takeIf { it > 0 }?.let {
            requireView().findViewById<RecyclerView>(R.id.rvDebugInfo).scrollToPosition(it - 1)
        }
        // The copy-all button is optional; if the layout lacks it, no listener is set.
        requireView().findViewById<Button>(R.id.copyAll)?.setOnClickListener(
            CopyDebugInfoClickListener(this)
        )
    }

    override fun createContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        // The only content view is the inflated debug layout with no explicit layout params;
        // inflateView must not return null here.
        return listOf(inflateView(R.layout.fullpage_dialog_debug_info)!! to null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
