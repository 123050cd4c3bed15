package photo.question

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.common.track.TrackEventHandler
import router.SmartRouterInterceptor

/**
 * The photo search service, looked up as "com/ss/android/service/takephoto/IPhotoSearchService"
 * (PhotoSearchServiceProxy forwards to it).
 */
interface PhotoSearchService {
    val smartRouterInterceptor: SmartRouterInterceptor?

    val innerTabIndexLiveData: MutableLiveData<Int>

    val selectedSubject: String?

    suspend fun pickCymemexPhoto(activity: Activity): PhotoCropState

    val calculatorLivedata: LiveData<CalculatorData>?

    fun recordPhotoCropSubmitQuestionCreated(submitSeqId: String, createdAt: Long)

    fun recordPhotoCropSubmitRequestFailed(submitSeqId: String, errCode: Int, errMsg: String?)

    fun recordPhotoCropSubmitRequestStarted(submitSeqId: String)

    fun init()

    fun preloadCalculator()

    val calculatorUrl: String

    fun reportQuestionRequestEvent(
        trackHandler: TrackEventHandler?,
        routeParams: Bundle,
        duration: Long,
        traceId: String?,
        rotateDegree: Int,
        userChooseCoordinate: List<Int>,
        startTime: Long,
        cropDuration: Long,
        status: Int,
        errMsg: String
    )

    fun bindQuestionIDAndOriginalImage(questionId: String?, originalImage: String?)
}
