package com.ss.android.common.utility.utils

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref

@RunWith(RobolectricTestRunner::class)
class JsonToMapActionTest {
    @Test
    fun nestedObjectsAndArraysBecomeMapsAndLists() {
        val ret = Ref.ObjectRef<HashMap<String, Any?>>()
        JsonToMapAction(JSONObject("""{"a":1,"b":[2,{"c":"d"},[3]],"e":{"f":true}}"""), ret).invoke()
        assertEquals(
            hashMapOf("a" to 1, "b" to listOf(2, hashMapOf("c" to "d"), listOf(3)), "e" to hashMapOf("f" to true)),
            ret.element
        )
    }
}
