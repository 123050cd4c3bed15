/*
 * Shows a bottom action sheet that lists history items in a vertical RecyclerView backed by a
 * HistoryAdapter. The init block caps the sheet height before any view exists. buildContentViews
 * then creates the adapter, inflates the layout, wires up the list and binds the count-down holder
 * to the view lifecycle. After the view is created the toolbar gets a grey fill, and after state
 * restore the max height ratio is applied again.
 */
package com.ss.android.business.takephoto.view

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.m_2
import com.renvenia.android.h.intelligence.R
import com.pribelor.common.business.utility.CountDownLiveDataHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColorCompat
import com.ss.android.common.utility.extension.inflate
import com.ss.android.common.utility.extension.setParam
import com.ss.android.ui_standard.actionsheet.DefaultGActionSheet
import com.ss.android.ui_standard.actionsheet.defaultActionSheetParam
import decoration.ItemSpacingDecoration
import historylist.HistoryAdapter
import kotlin.Pair

class HistoryBottomSheetDialog : DefaultGActionSheet(true, 2) {

    /**
     * Null until buildContentViews runs, and replaced with a fresh adapter each time content views
     * are built.
     */
    var historyAdapter: HistoryAdapter? = null

    init {
        // The two values pass through m_2.a separately and are truncated to Int each time, so the
        // height limit is the sum of both truncated results.
        val baseHeight = m_2.a(BaseApplication.getApp(), 230).toInt()
        val extraHeight = m_2.a(BaseApplication.getApp(), 186).toInt()
        // Copies the default sheet parameters and overrides only the height ratio and the absolute
        // height limit.
        setParam(defaultActionSheetParam().copy(
                maxHeightRatio = 0.9104859f,
                maxHeightLimit = baseHeight + extraHeight
        ))
    }

    override fun buildContentViews(context: Context): List<Pair<View, LinearLayout.LayoutParams?>> {
        historyAdapter = HistoryAdapter()
        val container = inflate(R.layout.layout_history_bottom_sheet_dialog)
        container?.findViewById<RecyclerView>(R.id.answerList)?.let {
            it.layoutManager = LinearLayoutManager(context)
            it.addItemDecoration(ItemSpacingDecoration(context, RecyclerView.VERTICAL, 0f, 16f, 16f, 16f, 0))
            it.adapter = historyAdapter
        }
        // Starts the adapter with null items until data is supplied elsewhere.
        historyAdapter?.setItems(null)
        // Uses viewLifecycleOwner, so this must run while the fragment's view lifecycle is
        // available.
        CountDownLiveDataHolder.getInstance().bindLifecycleOwner(viewLifecycleOwner)
        // The non-null assertion throws if inflate returned null.
        return listOf(container!! to null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolBarColor(getColorCompat(R.color.ui_standard_color_grey_fill))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        setMaxHeightRatioFirst()
    }

    /**
     * Forwards each count-down value to the adapter and does nothing while historyAdapter is null.
     */
    private val countDownObserver: (Long) -> Unit = {
        historyAdapter?.updateCountDown(it)
    }
}
