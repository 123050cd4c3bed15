package shared.app.main.modules.courses.mycourse

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.courses.service.CourseServiceImpl
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.BoughtCoursesReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.BoughtCoursesResp
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.CategoryCourses
import com.welsato.h.service.proto.Pb_I_Service

/**
 * The courses the user bought, a page at a time through the bought-courses call: a refresh asks
 * from the start, a load-more from the cursor the last page gave.
 */
class MyCourseViewModel : ViewModel() {
    private val loadState = MutableLiveData<CommonLoadState>()
    private val courses = MutableLiveData<CategoryCourses>()
    private var refresh = true
    private var cursor = 0L
    private var more = false

    fun getLoadState(): LiveData<CommonLoadState> = loadState

    fun getCourses(): LiveData<CategoryCourses> = courses

    fun isRefresh(): Boolean = refresh

    fun hasMore(): Boolean = more

    fun loadCourses(activity: Activity, refresh: Boolean = true) {
        this.refresh = refresh
        val request = BoughtCoursesReq().apply {
            category = CourseServiceImpl.ALL
            cursor = if (refresh) 0L else this@MyCourseViewModel.cursor
            limit = PAGE_SIZE
        }
        loadState.value = CommonLoadState.Loading
        Pb_I_Service.boughtCoursesAsync(request, object : RpcCallback<BoughtCoursesResp> {
            override fun onSuccess(data: BoughtCoursesResp) {
                if (data.baseResp?.error?.code != 0) {
                    loadState.postValue(CommonLoadState.Error)
                    return
                }
                val page = data.categories?.firstOrNull() ?: CategoryCourses()
                more = page.hasMore
                cursor = page.nextCursor
                // A first page without courses is the empty state, not a list with only the FAQ card.
                if (refresh && page.albums.isNullOrEmpty()) {
                    loadState.postValue(CommonLoadState.Empty)
                    return
                }
                courses.postValue(page)
                loadState.postValue(CommonLoadState.Content)
            }

            override fun onFailure(error: RpcException) {
                loadState.postValue(CommonLoadState.NetworkError)
            }
        })
    }

    companion object {
        private const val PAGE_SIZE = 20L
    }
}
