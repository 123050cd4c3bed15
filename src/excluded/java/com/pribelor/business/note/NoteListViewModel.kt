/*
 * Loads notes page by page through an asynchronous RPC and publishes the result as a list state
 * plus a separate load state. loadNoteList builds a request from the stored cursor. Its success
 * callback either replaces the list or appends to it, then writes a list ending in a footer and
 * the matching load state. Failures and unsuccessful responses both go through handleLoadFailure.
 * The cursor is shared between calls, so a refresh must reset it before later load-more calls
 * continue from the cursor the server returns.
 */
package com.pribelor.business.note

import androidx.lifecycle.d0_2
import androidx.lifecycle.s0_2
import callback.RpcRequestCallback
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.welsato.h.ei_note.proto.PB_EI_NOTE.GetNoteListReq
import com.welsato.h.ei_note.proto.PB_EI_NOTE.GetNoteListResp
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.toResString
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.commonbusiness.context.load.CommonLoadState
import logging.AppLogger
import response.ResponseUtils
import toast.ToastHelper

class NoteListViewModel : s0_2() {
    private val mutableNoteList = d0_2<NoteListState>()
    val noteList: d0_2<NoteListState> = mutableNoteList

    val loadState = d0_2<CommonLoadState>()
    /**
     * Starts empty, is reset to empty on refresh, and is replaced by the server's cursor after
     * each successful page.
     */
    private var cursor: String? = ""

    companion object

    /**
     * With isLoadMore false the request starts from an empty cursor; with true it asks for the
     * page after the last one received, 20 notes at a time.
     */
    fun loadNoteList(isLoadMore: Boolean) {
        NoteLogger.log("NoteListViewModel", "refresh isLoadMore: $isLoadMore")
        if (!isLoadMore) {
            cursor = ""
        }
        val req = GetNoteListReq()
        req.cursor = cursor
        req.limit = 20
        Pb_I_Service.getNoteListAsync(req, object : RpcRequestCallback<GetNoteListResp?> {
            override fun onSuccess(response: GetNoteListResp?) {
                val base = response?.baseResp

                // A null response, a missing baseResp or a non-success status is handled exactly
                // like an RPC failure.
                if (response == null || base == null || !ResponseUtils.isSuccess(base)) {
                    handleLoadFailure()
                    return
                }

                // The cursor only moves on success, so a failed load-more can be retried from the
                // same position.
                cursor = response.cursor
                AppLogger.d(
                    "NoteListViewModel",
                    "setNewNoteList fromAddMode $isLoadMore newSize is${response.noteInfos?.size} originSize is ${mutableNoteList.d()?.items?.size}"
                )
                val newList = ArrayList<ListItem>(response.noteInfos?.size ?: 0).also {
                    response.noteInfos?.forEachIndexed { _, item ->
                        it.add(ListItem.NoteItem(item))
                    }
                }
                // On load-more, the current items are copied and the old footer is removed before
                // appending, so only one footer ever ends the list. For example, 20 notes plus a
                // footer, followed by a page of 20, gives 40 notes, and the footer is added back
                // below.
                val result: MutableList<ListItem> = if (isLoadMore) {
                    (mutableNoteList.d()?.items?.toMutableList() ?: mutableListOf()).apply {
                        removeAll { it is ListItem.NoteFooter }
                        addAll(newList)
                    }
                } else {
                    newList
                }

                AppLogger.d("NoteListViewModel", "result list ${result.size}")

                // set new data, a non-empty list ends with a footer item
                if (result.isNotEmpty()) {
                    mutableNoteList.i(NoteListState(result + ListItem.NoteFooter, response.hasMore))
                } else {
                    mutableNoteList.i(NoteListState(result, response.hasMore))
                }
                // The footer is never part of result, so Empty means no notes at all.
                loadState.i(if (result.isEmpty()) CommonLoadState.Empty else CommonLoadState.Content)
            }

            override fun onFailure(error: RpcException) {
                handleLoadFailure()
            }
        })
    }

    /**
     * Always sets Error, even when an older list is still displayed.
     */
    private fun handleLoadFailure() {
        loadState.i(CommonLoadState.Error)
        // Warn only while earlier notes are still shown
        if (mutableNoteList.d()?.items?.isNullOrEmpty() == false) {
            MainThreadUtils.runOnMainThread {
                ToastHelper.show(
                    ToastHelper.Options.create(),
                    R.string.gauth_tutor_connection_unstable.toResString()
                )
            }
        }
    }
}
