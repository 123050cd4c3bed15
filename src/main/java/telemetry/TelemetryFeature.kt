package telemetry

/** The RenderKit feature a telemetry event belongs to. */
enum class TelemetryFeature { SVG }
