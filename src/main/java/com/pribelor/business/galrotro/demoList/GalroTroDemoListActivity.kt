/*
 * Shows a list of converter demo examples. onCreate wires the RecyclerView to a FeedAdapter and
 * observes the view model's items and load state. It then sets Loading and starts an async request
 * whose callback fills the view model. The load state decides whether the loading indicator, the
 * list or the error view shows. The error view's button repeats the same request. Tracking values
 * are read from the launch intent each time they are asked for.
 */
package com.pribelor.business.galrotro.demoList

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListScreenBinding
import ui.click.setOnClickBlock
import com.bytedance.android.ehi.ui.view.button.GButton
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.PageInfo
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.GetGalroTroExamplesReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.show
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.load.CommonLoadState
import ui.decoration.DividerItemDecoration
import feed.list.FeedAdapter

class GalroTroDemoListActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any observer can fire; showGlobalLoading reads it.
     */
    lateinit var binding: ListScreenBinding

    init {
        currentPageInfo = PageInfo.create("converter_materials_list_page")
    }

    private val extraParams = mutableMapOf<String, Any?>()
    private val globalParams = mutableMapOf<String, Any?>()
    /**
     * Builds a new map on each call: a copy of extraParams plus is_first and from_source. is_first
     * is 1 or 0 from the intent's boolean extra, and a missing extra counts as 0. from_source may
     * be null.
     */
    override fun getExtraTrackParams(): Map<String, Any?> =
        HashMap(extraParams).apply {
            put("is_first", if (intent.getBooleanExtra("is_first", false)) 1 else 0)
            put("from_source", intent.getStringExtra("from_source"))
        }
    /**
     * Adds the same two keys as getExtraTrackParams, on top of globalParams instead.
     */
    override fun getGlobalTrackParams(): Map<String, Any?> =
        HashMap(globalParams).apply {
            put("is_first", if (intent.getBooleanExtra("is_first", false)) 1 else 0)
            put("from_source", intent.getStringExtra("from_source"))
        }

    /**
     * The factory gives the view model a reference to getExtraTrackParams, not a snapshot. The
     * callback therefore reads the intent values when a response arrives.
     */
    private val viewModel: GalroTroDemoListViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                GalroTroDemoListViewModel(::getExtraTrackParams) as T
        }).get(GalroTroDemoListViewModel::class.java)
    }
    private val adapter: FeedAdapter = FeedAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)

        setContentView(binding.root)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(DividerItemDecoration(
            binding.recyclerView.context,
            1,
            20f,
            12f,
            12f,
            20f,
            0,
        ))

        viewModel.items.observe(this, Observer { adapter.updatePartially(it) })
        viewModel.loadState.observe(this, Observer {
            when (it) {
                CommonLoadState.Loading -> showGlobalLoading()
                CommonLoadState.Content -> {
                    // 接口请求成功后 show layout
                    hideGlobalLoading()
                    binding.recyclerView.show()
                    binding.errorStatusView.hide()
                }
                else -> {
                    hideGlobalLoading()
                    binding.recyclerView.hide()
                    binding.errorStatusView.show()

                    val btnError = binding.errorStatusView.findViewById<GButton>(R.id.btnError)
                    // Retry follows the first load: it sets Loading so the observer shows the
                    // loading UI, then sends a new request with a new callback.
                    btnError?.setOnClickBlock {
                        viewModel.mutableLoadState.value = CommonLoadState.Loading
                        Pb_I_Service.getGalroTroExamplesAsync(
                            GetGalroTroExamplesReq(),
                            GalroTroExamplesCallback(viewModel)
                        )
                    }
                }
            }
        })
        // Loading is set before the request, so the loading UI is up before a response can set
        // Content or Error.
        viewModel.mutableLoadState.value = CommonLoadState.Loading
        Pb_I_Service.getGalroTroExamplesAsync(
            GetGalroTroExamplesReq(),
            GalroTroExamplesCallback(viewModel)
        )

    }

    /**
     * Returns null because the content view comes from the binding in onCreate.
     */
    override fun getLayoutResId(): Int? = null

    /**
     * Also hides the list and the error view, so neither shows while loading.
     */
    override fun showGlobalLoading() {
        super.showGlobalLoading()
        binding.recyclerView.hide()
        binding.errorStatusView.hide()
    }

}
