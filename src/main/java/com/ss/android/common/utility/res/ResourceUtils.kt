package com.ss.android.common.utility.res

/** The callers' other package for [com.ss.android.common.utility.resource.ResourceUtils]. */
typealias ResourceUtils = com.ss.android.common.utility.resource.ResourceUtils
