/*
 * Keeps a process-wide, in-memory list of bookmark tags fetched from the bookmark service.
 * getAllTag runs the RPC on the IO dispatcher, then back on the main dispatcher stores the
 * converted list through cacheTags and reports success or failure to an optional callback.
 * cacheTags stamps the fetch time, and isCacheValid checks that time against a five-minute window.
 * Initialising the object registers a login-state listener that calls getAllTag.
 */
package com.pribelor.business.solving.machine.bookmark.manager

import com.bytedance.rpc.RpcException
import com.pribelor.business.solving.machine.bookmark.service.BookMarkTagService
import com.pribelor.business.solving.machine.bookmark.viewModel.BookMarkTag
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.service.account.AccountServiceProvider
import api.response.ResponseChecker
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object TagManager {
    var cachedTags: MutableList<BookMarkTag> = mutableListOf()
    var lastFetchTime: Long = 0

    init {
        // Refresh the tags whenever the login state changes
        AccountServiceProvider.accountService.registerLoginStateChangeListener({
            getAllTag()
        }, true)
    }
    fun cacheTags(tagList: List<BookMarkTag>) {
        lastFetchTime = System.currentTimeMillis()
        // Entries with id -1 are dropped, and the whole list is replaced rather than merged, so
        // tags missing from a fetch disappear.
        cachedTags = tagList.filter { it.id != -1L }.toMutableList()
    }

    fun isCacheValid(): Boolean {
        // A zero timestamp means nothing was ever cached; for example, a fetch at time T stays
        // valid until T + 300000 ms.
        return lastFetchTime != 0L && System.currentTimeMillis() - lastFetchTime < 5*60*1000
    }

    fun getAllTag(callback: ((Boolean)->Unit)? = null) {
        CoroutineScope(Dispatchers.Main).safeLaunch {
            val resp = withContext(Dispatchers.IO) {
                try {
                    Pb_I_Service.getAllBookmarkTagSync(PB_EI_Bookmark.GetAllBookmarkTagReq())
                } catch (e: RpcException) {
                    AppLogger.d("tag_manager", "get all tag failed, error: $e")
                    return@withContext null
                }
            }

            // A null resp from a caught RpcException counts as failure. The callback runs after
            // cacheTags, so it sees the fetched tags.
            if (ResponseChecker.isSuccess(resp?.baseResp)) {
                cacheTags(BookMarkTagService.convertList(resp?.bookmarkTagList))
                callback?.invoke(true)
                AppLogger.d("tag_manager", "get all tag success")
            } else {
                callback?.invoke(false)
                AppLogger.d("tag_manager","get all tag failed, error: ${resp?.baseResp?.error}")
            }
        }
    }
}
