package com.ss.android.common.utility.utils

import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Each id is 32 lowercase hexadecimal characters, and two ids differ. */
class UniqueIdGeneratorTest {

    @Test
    fun idsAreHexDigestsThatDiffer() {
        val first = UniqueIdGenerator.generateUniqueId()
        assertTrue(first, first.matches(Regex("[0-9a-f]{32}")))
        assertNotEquals(first, UniqueIdGenerator.generateUniqueId())
    }
}
