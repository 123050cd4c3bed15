package com.pribelor.business.solving.history.study_converter

import com.pribelor.business.solving.history.HistoryListActionListener
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.utility.TestBaseApplication
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study converter's history list loads its page from the RPC server and deletes items there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class GalroTroHistoryListFragmentViewModelTest {

    @Test
    fun listLoadsAndADeleteRemovesTheItemOnlyWhenTheServerAgrees() = withBackend {
        repeat(2) { Pb_I_Service.createGalroTroSync(PB_EI_STUDY_CONVERTER.CreateGalroTroReq()) }
        val viewModel = GalroTroHistoryListFragmentViewModel()
        viewModel.setCurrentTab(0)
        idleUntil { viewModel.getLoadState().value == CommonLoadState.Content }
        assertEquals(listOf("converter-2", "converter-1"), viewModel.historyLiveData.value!!.map { it.itemId })
        assertFalse(viewModel.hasMore)

        val results = mutableListOf<String>()
        val listener = object : HistoryListActionListener {
            override fun onAction() { results.add("done") }
            override fun enableAction() { results.add("failed") }
        }
        viewModel.loadHistory(listOf("converter-2"), listener)
        idleUntil { results.size == 1 }
        // Deleted elsewhere meanwhile: the server refuses this delete and the item stays.
        Pb_I_Service.delGalroTroSync(PB_EI_STUDY_CONVERTER.DelGalroTroReq().apply { converterID = listOf("converter-1") })
        viewModel.loadHistory(listOf("converter-1"), listener)
        idleUntil { results.size == 2 }
        assertEquals(listOf("done", "failed"), results)
        assertEquals(listOf("converter-1"), viewModel.items.map { it.itemId })
    }
}
