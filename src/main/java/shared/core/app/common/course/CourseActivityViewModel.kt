package shared.core.app.common.course

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.common.base.storage.sp.SpConfig
import app.common.base.storage.sp.SpProperty
import app.common.base.storage.sp.UserSPBase
import app.common.base.storage.user.UserCache
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.business.courses.service.CourseServiceImpl
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.BoughtCoursesReq
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_VIDEO.BoughtCoursesResp
import com.welsato.h.service.proto.Pb_I_Service

/**
 * The my-courses row's dot, shared by the activity's pages: 1 when the bought-courses call answers
 * a course and the user's dot was not shown before ([CourseDotSP]), 0 otherwise.
 */
class CourseActivityViewModel : ViewModel() {
    private val dot = MutableLiveData<Int>()

    fun courseDotState(): LiveData<Int> = dot

    fun refreshCourseDot() {
        if (CourseDotSP.courseDotShown) {
            dot.value = 0
            return
        }
        val request = BoughtCoursesReq().apply {
            category = CourseServiceImpl.ALL
            limit = 1L
        }
        Pb_I_Service.boughtCoursesAsync(request, object : RpcCallback<BoughtCoursesResp> {
            override fun onSuccess(data: BoughtCoursesResp) {
                val bought = data.baseResp?.error?.code == 0 && !data.categories?.firstOrNull()?.albums.isNullOrEmpty()
                dot.postValue(if (bought) 1 else 0)
            }

            override fun onFailure(error: RpcException) {
                dot.postValue(0)
            }
        })
    }
}

/** Per user: whether the my-courses dot was shown once. */
object CourseDotSP : UserSPBase("CourseDotSP", {
    UserCache.uid?.toLongOrNull() ?: SpConfig.instance.defaultUserKey()
}) {
    var courseDotShown: Boolean by SpProperty(this, "courseDotShown", false)
}
