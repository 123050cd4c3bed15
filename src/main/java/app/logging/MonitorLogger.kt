package app.logging

/** The monitor's log: the app's logger under the name the monitors call. */
typealias MonitorLogger = logging.Logger
