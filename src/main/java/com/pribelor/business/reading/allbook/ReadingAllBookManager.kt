/*
 * Supplies one module's book list through a single LiveData, either fetched on a background
 * coroutine or decoded from a JSON copy kept in the "reading_book" preferences.
 * fetchReadingBookList compares the caller's version with the stored one. A version of -1 or a
 * newer version clears the list and starts a fetch; otherwise the cached JSON is decoded at once.
 * A successful, non-empty response is saved as JSON together with its version, so later calls with
 * that version reuse it. While a fetch is still active, further calls only record the module id
 * and return.
 */
package com.pribelor.business.reading.allbook

import androidx.lifecycle.MutableLiveData
import api.response.ResponseChecker
import com.google.gson.reflect.TypeToken
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingBookListByModuleReq
import com.welsato.h.ei_reading.proto.PB_EI_READING.ToolsReadingBook
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

object ReadingAllBookManager : HSharedPreferences("reading_book"){
    private var allBookList by SharedPreferenceDelegate(this, "all_book_list", "")
    /**
     * -1 means nothing is cached yet, so any non-negative newVersion counts as newer and triggers
     * a fetch.
     */
    private var allBookVersion by SharedPreferenceDelegate(this, "all_book_version", -1L)
    /**
     * Null marks a failed fetch, while an empty list is both the initial state and the state
     * during a fetch.
     */
    private val bookListLiveData = MutableLiveData<List<ToolsReadingBook>?>(emptyList())
    val bookList: MutableLiveData<List<ToolsReadingBook>?> = bookListLiveData
    private var moduleId = ""
    private var fetchJob : Job ?= null

    fun fetchReadingBookList(newVersion:Long,mdId:String){
        this.moduleId = mdId

        // Overlapping calls start no second request; the running fetch reads moduleId only when it
        // builds its request, so an id set by a later call may or may not reach it.
        if(fetchJob?.isActive == true){
            return
        }

        // -1 forces a refresh; otherwise only fetch when the cached version is older, else show the
        // saved list
        if(newVersion == -1L || newVersion > allBookVersion){
            // This uses setValue, so the call must come from the main thread; it clears the old
            // list before the fetch begins.
            bookListLiveData.value = emptyList()
            fetchJob = GlobalScope.safeLaunch(Dispatchers.IO,{
                bookListLiveData.postValue(null)
            }){
                val rsp = Pb_I_Service.getReadingBookListByModuleSync(GetReadingBookListByModuleReq().apply {
                    this.moduleID = this@ReadingAllBookManager.moduleId
                })

                // An empty book list counts as a failure, so it is neither cached nor stored with
                // a version.
                if (ResponseChecker.isSuccess(rsp?.baseResp) && !rsp?.readingBooks.isNullOrEmpty()) {
                    allBookList = GsonUtils.toJson(rsp?.readingBooks)
                    bookListLiveData.postValue(rsp?.readingBooks)
                    // The version is stored only after a good response, so after a failed fetch
                    // the next call with the same version tries again.
                    allBookVersion = newVersion
                }else{
                    bookListLiveData.postValue(null)
                }
            }
        } else {
            // This decodes the cached JSON on the caller's thread and makes no network request.
            bookListLiveData.value = GsonUtils.fromJsonType(allBookList, object : TypeToken<List<ToolsReadingBook>>() {}.type)
        }
    }
}
