/*
 * Matches two schemas only on exact string equality and logs both, so reordered query parameters
 * do not match.
 */
package com.ss.android.common_business.cross_platform.preload

import logging.Logger

object SchemaComparator : (String, String) -> Boolean {
    override fun invoke(schema1: String, schema2: String): Boolean {
        Logger.d(
            "SparkPreloadManager", "result ${schema1 == schema2} schema1 $schema1 schema2 $schema2"
        )
        return schema1 == schema2
    }
}
