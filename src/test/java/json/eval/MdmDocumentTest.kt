package json.eval

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MdmDocumentTest {

    private val base = MdmDocumentParser.parseDocument(
        JSONObject(
            """{"name": "base", "attributes": {"page.id": "page"},
                "metrics": [{"name": "fmp", "eval": {"method": "minus", "args": ["t.fmp", "t.start"]}}]}"""
        )
    )

    private val page = MdmDocumentParser.parseDocument(
        JSONObject(
            """{"name": "page", "extends": ["base"], "bid_allow_list": ["bid1", 7],
                "metrics": [
                  {"name": "total", "eval": {"method": "add", "args": ["t.a", 5]}},
                  {"name": "has_b", "eval": {"method": "exist", "args": "t.b"}},
                  {"name": "bad", "eval": {"method": "pow", "args": [1, 2]}}
                ]}"""
        )
    )

    @Test
    fun manifestEvaluatesItsMetricsAttributesAndExtendedDocuments() {
        val data = JSONObject("""{"t_a": 10, "t_fmp": 900, "t_start": 100, "page.id": "home"}""")

        val result = page.evaluateAll(listOf(base, page), data, false)

        assertEquals(15L, result.get("total"))
        assertEquals(0L, result.get("has_b"))
        assertEquals(800L, result.get("fmp"))
        assertEquals("home", result.get("page"))
        assertEquals(listOf("bid1"), page.defaultState.allowList)
        assertFalse(page.defaultState.allowAll)
    }

    @Test
    fun unsupportedMethodIsReportedAndLeftOut() {
        assertFalse(page.evaluators.containsKey("bad"))
        assertTrue(page.parseInfo.errors.any { it.contains("method `pow` is not support") })
    }

    @Test
    fun negativeResultsCarryTheErrorCodes() {
        // minus: left missing -> -1; right larger than left -> -999
        assertEquals(-1L, base.evaluators.getValue("fmp").evaluate(JSONObject("""{"t_start": 1}""")))
        assertEquals(-999L, base.evaluators.getValue("fmp").evaluate(JSONObject("""{"t_fmp": 1, "t_start": 2}""")))
    }

    @Test
    fun documentWithoutNameStopsParsing() {
        val manifest = MdmDocumentParser.parseDocument(JSONObject("""{"metrics": []}"""))

        assertTrue(manifest.evaluators.isEmpty())
        assertEquals(listOf("Bad mdm document, `name` field is missing"), manifest.parseInfo.errors)
    }
}
