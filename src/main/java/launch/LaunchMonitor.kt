package launch

// The cross-platform service's entry (spark.bridge.SparkServiceDelegate) under the name the main
// screen's first-frame signal gives it.
typealias LaunchMonitor = spark.bridge.SparkServiceDelegate
