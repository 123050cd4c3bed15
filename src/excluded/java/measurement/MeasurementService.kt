package measurement

import android.adservices.measurement.DeletionRequest
import android.adservices.measurement.MeasurementManager
import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.view.InputEvent
import androidx.core.os.asOutcomeReceiver
import java.util.concurrent.Executor
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * A service interface class that can provide measurement API information, such API status, and
 * request measurement APIs, such as [registerSource], [registerWebSource], [registerTrigger],
 * [deleteRegistrations], [requestReport].
 */
sealed class MeasurementService {
    /**
     * Gets the status of Measurement API.
     *
     * @return the Measurement API status
     */
    abstract suspend fun getMeasurementApiStatus(): Int

    /**
     * Registers an ad measurement source for the given [source].
     *
     * @param source the associated [Uri] with given event from a user interaction.
     * @param inputEvent the input event associated with this [source] from a user interaction.
     */
    abstract suspend fun registerSource(source: Uri, inputEvent: InputEvent?)

    /**
     * Registers an ad measurement source from a web context.
     *
     * @param request the web source registration parameters.
     */
    abstract suspend fun registerWebSource(request: WebSourceParams)

    /**
     * Registers an ad measurement trigger for the given [trigger].
     *
     * @param trigger the associated [Uri] with given event from a user interaction.
     */
    abstract suspend fun registerTrigger(trigger: Uri)

    /**
     * Deletes measurement registrations.
     *
     * @param request [DeletionParams] include the request parameters to delete measurement API data
     */
    abstract suspend fun deleteRegistrations(request: DeletionParams)

    /**
     * Requests a measurement report.
     *
     * @param request [ReportRequest] with the request parameters
     */
    abstract suspend fun requestReport(request: ReportRequest)

    /**
     * Implementation backed by the platform [MeasurementManager].
     */
    @SuppressLint("NewApi", "ClassVerificationFailure")
    class MeasurementManagerImpl(context: Context) : MeasurementService() {
        val measurementManager: MeasurementManager = context.getSystemService(MeasurementManager::class.java)
        suspend override fun getMeasurementApiStatus(): Int {
            return suspendCancellableCoroutine { continuation -> measurementManager.getMeasurementApiStatus(
            Executor { it.run() }, continuation.asOutcomeReceiver()) }
        }

        suspend override fun registerSource(source: Uri, inputEvent: InputEvent?) {
            suspendCancellableCoroutine<Any> { continuation -> measurementManager.registerSource(
            source, inputEvent, Executor { it.run() }, continuation.asOutcomeReceiver()) }
        }

        suspend override fun registerWebSource(request: WebSourceParams) {
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }
        }

        suspend override fun registerTrigger(trigger: Uri) {
            suspendCancellableCoroutine<Any> { continuation -> measurementManager.registerTrigger(
            trigger, Executor { it.run() }, continuation.asOutcomeReceiver()) }
        }

        suspend override fun deleteRegistrations(request: DeletionParams) {
            suspendCancellableCoroutine<Unit> {
                DeletionRequest.Builder()
                throw NullPointerException()
            }
        }

        suspend override fun requestReport(request: ReportRequest) {
            suspendCancellableCoroutine<Unit> {
                throw NullPointerException()
            }
        }
    }
}
