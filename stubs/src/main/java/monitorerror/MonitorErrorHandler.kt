// Stand-in for the hybrid monitor SDK's error sink (an outside telemetry SDK no registry serves):
// a failure inside monitoring is dropped, as the SDK drops it.
package monitorerror

object MonitorErrorHandler {
    @JvmStatic
    fun handle() {}
}
