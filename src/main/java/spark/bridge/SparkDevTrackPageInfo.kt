package spark.bridge

/**
 * @param page 页面名字
 * @param fromPage 来源页面名字
 */
data class SparkDevTrackPageInfo(val page: String?, val fromPage: String?)
