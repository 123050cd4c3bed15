package telemetry

import com.zalnovo.lynx.renderkit.HostServices

/** Where a telemetry event comes from: the feature and the host services it reports to. */
class TelemetryContext(val feature: TelemetryFeature, val services: HostServices)
