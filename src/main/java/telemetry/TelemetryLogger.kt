package telemetry

import com.zalnovo.lynx.renderkit.HostDiagnostic

/**
 * Records RenderKit telemetry events as host diagnostics, with the feature and renderer added to
 * the event's fields.
 */
object TelemetryLogger {
    fun logEvent(context: TelemetryContext, event: String, fields: Map<String, Any?>, scope: String, renderer: String) {
        val metadata = fields + mapOf("feature" to context.feature.name.lowercase(), "renderer" to renderer)
        context.services.diagnostics.record(HostDiagnostic(event, metadata, System.currentTimeMillis(), scope, null))
    }
}
