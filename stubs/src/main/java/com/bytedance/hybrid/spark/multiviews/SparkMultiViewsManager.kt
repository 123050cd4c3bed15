// Stand-in for the Spark hybrid container SDK (outside SDK, no registry serves it): the members
// the app calls, under the names its code uses; a plain stand-in, since the container renders
// nothing here.
package com.bytedance.hybrid.spark.multiviews

/** Shares events and data between the kit views of one multi-view container. */
class SparkMultiViewsManager
