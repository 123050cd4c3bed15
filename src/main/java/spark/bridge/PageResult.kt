package spark.bridge

/**
 * What a Spark page or popup hands back when it closes; the containers pass it to the opener's
 * callback without members of its own.
 */
interface PageResult
