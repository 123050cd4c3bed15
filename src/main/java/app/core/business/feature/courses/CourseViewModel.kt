package app.core.business.feature.courses

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.courses.service.CourseServiceImpl
import com.ss.commonbusiness.context.load.CommonLoadState
import shared.core.app.common.course.CourseDotSP
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CategoryCourses
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.DiscoverCoursesReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.DiscoverCoursesResp
import com.welsato.h.model_ei_video.proto.Model_EI_VIDEO.EIAlbumInfo
import com.welsato.h.service.proto.Pb_I_Service

/**
 * The course tab's data through the discover-courses call: a refresh loads the popular courses,
 * then the first page of a category; a load-more the category's next page.
 */
class CourseViewModel : ViewModel() {
    private val loadState = MutableLiveData<CommonLoadState>()
    private val refreshState = MutableLiveData<Boolean>()
    private val popular = MutableLiveData<List<EIAlbumInfo>>()
    private val pages = HashMap<String, MutableLiveData<CategoryCourses>>()
    private val cursors = HashMap<String, Long>()
    /** The categories that still have pages to load. */
    private val pagedCategories = HashSet<String>()
    @Volatile
    private var firstPage = true

    fun loadState(): LiveData<CommonLoadState> = loadState

    fun refreshState(): LiveData<Boolean> = refreshState

    fun popularCourses(): LiveData<List<EIAlbumInfo>> = popular

    fun coursesByType(type: String): MutableLiveData<CategoryCourses> =
        synchronized(pages) { pages.getOrPut(type) { MutableLiveData() } }

    fun isFirstPage(): Boolean = firstPage

    /** The my-courses dot was shown: the next refresh of it answers no dot. */
    fun markCourseDotShown() {
        CourseDotSP.courseDotShown = true
    }

    fun isCategory(type: String): Boolean = synchronized(pagedCategories) { type in pagedCategories }

    fun loadCourses(activity: Activity, refresh: Boolean = true, type: String = CourseServiceImpl.ALL) {
        loadState.value = CommonLoadState.Loading
        if (!refresh) {
            loadPage(type, cursors[type] ?: 0L, false)
            return
        }
        discover(TYPE_POPULAR, CourseServiceImpl.ALL, 0L) { resp ->
            if (resp == null) {
                fail(CommonLoadState.NetworkError, true)
            } else {
                popular.postValue(resp.categories?.firstOrNull()?.albums.orEmpty())
                loadPage(type, 0L, true)
            }
        }
    }

    private fun loadPage(type: String, cursor: Long, refresh: Boolean) {
        discover(TYPE_CATEGORY, type, cursor) { resp ->
            if (resp == null) {
                fail(CommonLoadState.NetworkError, refresh)
                return@discover
            }
            val page = resp.categories?.firstOrNull() ?: CategoryCourses()
            cursors[type] = page.nextCursor
            synchronized(pagedCategories) {
                if (page.hasMore) pagedCategories.add(type) else pagedCategories.remove(type)
            }
            firstPage = refresh
            coursesByType(type).postValue(page)
            // Only a refresh with no course at all is the empty tab; an empty later page just ends paging.
            val empty = refresh && page.albums.isNullOrEmpty() && popular.value.isNullOrEmpty()
            loadState.postValue(if (empty) CommonLoadState.Empty else CommonLoadState.Content)
            if (refresh) {
                refreshState.postValue(true)
            }
        }
    }

    private fun fail(state: CommonLoadState, refresh: Boolean) {
        firstPage = refresh
        loadState.postValue(state)
        if (refresh) {
            refreshState.postValue(false)
        }
    }

    /** Answers the response, or null when the call failed or the backend refused it. */
    private fun discover(type: Int, category: String, cursor: Long, done: (DiscoverCoursesResp?) -> Unit) {
        val request = DiscoverCoursesReq().apply {
            this.type = type
            this.category = category
            this.cursor = cursor
            limit = PAGE_SIZE
        }
        Pb_I_Service.discoverCoursesAsync(request, object : RpcCallback<DiscoverCoursesResp> {
            override fun onSuccess(data: DiscoverCoursesResp) {
                done(if (data.baseResp?.error?.code == 0) data else null)
            }

            override fun onFailure(error: RpcException) {
                done(null)
            }
        })
    }

    companion object {
        const val TYPE_CATEGORY = 0
        const val TYPE_POPULAR = 1
        private const val PAGE_SIZE = 10L
    }
}
