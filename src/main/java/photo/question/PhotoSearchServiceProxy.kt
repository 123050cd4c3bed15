/*
 * Exposes the photo search service through one shared instance that forwards every property read
 * and call to an implementation obtained from ServiceLocator.loadFirst. The delegate is looked up
 * once, when the proxy is constructed. Each getter then reads the delegate's current value on
 * every access instead of caching it, so LiveData objects and strings reflect whatever the
 * delegate returns at that moment. No member adds logic of its own: results, suspension and thrown
 * errors are those of the delegate.
 */
package photo.question

import android.app.Activity
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.servicelocator.ServiceLocator
import com.welsato.common.track.TrackEventHandler
import router.SmartRouterInterceptor

class PhotoSearchServiceProxy : PhotoSearchService {
    private val delegate = ServiceLocator.loadFirst(
        PhotoSearchService::class.java,
        "com/ss/android/service/takephoto/IPhotoSearchService"
    )

    companion object {
        // Built when the companion is initialized, which is also when the delegate lookup runs.
        val instance =
            PhotoSearchServiceProxy()
    }


    override val smartRouterInterceptor: SmartRouterInterceptor?
        get() = delegate.smartRouterInterceptor

    override val innerTabIndexLiveData: MutableLiveData<Int>
        get() = delegate.innerTabIndexLiveData

    override val selectedSubject: String?
        get() = delegate.selectedSubject

    /**
     * Suspends until the delegate finishes, and returns its Idle, Empty or Ready state unchanged.
     */
    override suspend fun pickCymemexPhoto(activity: Activity): PhotoCropState {
        return delegate.pickCymemexPhoto(activity)
    }

    override val calculatorLivedata: LiveData<CalculatorData>?
        get() = delegate.calculatorLivedata

    override fun recordPhotoCropSubmitQuestionCreated(submitSeqId: String, createdAt: Long) {
        delegate.recordPhotoCropSubmitQuestionCreated(submitSeqId, createdAt)
    }

    override fun recordPhotoCropSubmitRequestFailed(
        submitSeqId: String,
        errCode: Int,
        errMsg: String?
    ) {
        delegate.recordPhotoCropSubmitRequestFailed(submitSeqId, errCode, errMsg)
    }

    override fun recordPhotoCropSubmitRequestStarted(submitSeqId: String) {
        delegate.recordPhotoCropSubmitRequestStarted(submitSeqId)
    }

    override fun init() {
        return delegate.init()
    }

    override fun preloadCalculator() {
        return delegate.preloadCalculator()
    }

    override val calculatorUrl: String
        get() = delegate.calculatorUrl

    /**
     * Passes all ten arguments on in the same order. Several are Long or Int, so swapping two of
     * them would still compile but report wrong values.
     */
    override fun reportQuestionRequestEvent(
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
    ) {
        return delegate.reportQuestionRequestEvent(
            trackHandler,
            routeParams,
            duration,
            traceId,
            rotateDegree,
            userChooseCoordinate,
            startTime,
            cropDuration,
            status,
            errMsg
        )
    }

    override fun bindQuestionIDAndOriginalImage(questionId: String?, originalImage: String?) {
        delegate.bindQuestionIDAndOriginalImage(questionId, originalImage)
    }
}
