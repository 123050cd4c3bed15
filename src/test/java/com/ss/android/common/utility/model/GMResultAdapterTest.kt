package com.ss.android.common.utility.model

import com.google.gson.GsonBuilder
import com.ss.android.common.utility.requester.RequestError
import org.junit.Assert.assertEquals
import org.junit.Test

/** Request results written to JSON for the logs: the data of an Ok, a request error's description. */
class GMResultAdapterTest {

    private val gson = GsonBuilder().registerTypeHierarchyAdapter(GMResult::class.java, GMResultAdapter()).create()

    @Test
    fun okCarriesItsDataAndErrCarriesTheDescription() {
        assertEquals("""{"type":"ok","data":[1,2]}""", gson.toJson(GMResult.Ok<List<Int>, Any>(listOf(1, 2))))
        val error = RequestError.BizCode(7, "banned")
        assertEquals(
            """{"type":"error","error":"${error.describe()}"}""",
            gson.toJson(GMResult.Err<Any, RequestError>(error)),
        )
    }
}
