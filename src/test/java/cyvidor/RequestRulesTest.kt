package cyvidor

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.requestvalidator.Request

/**
 * The request rules of a rule program: each reads its own part of an HTTP request, and the
 * configuring rules store what the program sets up.
 */
@RunWith(RobolectricTestRunner::class)
class RequestRulesTest {
    /** A data table that answers the block numbers it holds. */
    private fun table(vararg blocks: Pair<Int, Any>) = object : BinaryReader {
        override fun readBlock(code: Int, formatVersion: Byte, valueType: ValueType): Any =
            blocks.toMap()[code] ?: error("no block $code")
        override fun readBuffer(len: Byte): ByteBuffer = error("not read")
        override fun readByte(): Byte = 1
    }

    private fun operands(rule: RuleType, vararg rest: Int) =
        listOf((rule.code shl 16).toUInt()) + List(5) { rest.getOrElse(it) { 0 }.toUInt() }

    private fun http(url: String, body: ByteArray? = null, headers: Map<String, List<String>> = emptyMap()) =
        RequestContext("network", Request.Http(1024, url, "POST", body, headers), 0L, emptyMap())

    private val full = http(
        "https://user:pw@api.example.org:8443/v1/ask?q=math&q=x#top",
        body = byteArrayOf(1),
        headers = mapOf("X-Id" to listOf("7"), "Cookie" to listOf("sid=1")),
    )
    private val bare = http("https://example.org/")

    @Test
    fun presenceRulesReadTheirPartOfTheRequest() {
        val names = table(1 to "q", 2 to "x-id")
        val rules = listOf(
            HasQueryOperator(operands(RuleType.HasQuery)),
            HasQueryParamMatcher(operands(RuleType.HasQueryParam, 1)),
            HasBodyInstruction(operands(RuleType.HasBody)),
            HasHeaderValidator(operands(RuleType.HasHeader, 2)),
            CookiesRequestRule(operands(RuleType.HasCookies)),
        )
        rules.forEach { assertEquals(it.opCode.name, ComparisonResult.True, it.execute(names, full)) }
        rules.forEach { assertEquals(it.opCode.name, ComparisonResult.False, it.execute(names, bare)) }
    }

    @Test
    fun bucketConfigStoresTheBucketItNames() {
        val registry = BucketRegistry()
        // operand 1: name, operand 2: strategy code (6 = burst time), operand 3: seconds
        val burst = BucketConfigRule(operands(RuleType.BucketConfig, 1, 2, 3), registry)
        assertEquals(ComparisonResult.True, burst.execute(table(1 to " Net.Login ", 2 to 6, 3 to 30), bare))
        assertEquals(30_000L, (registry.getItem("net.login")!!.frequency as SamplingStrategy2.BurstTime).durationMillis)

        // a name that is not dotted words, or a strategy code that names nothing, stores nothing
        assertEquals(ComparisonResult.Undefined, burst.execute(table(1 to "net..x", 2 to 6, 3 to 30), bare))
        assertEquals(ComparisonResult.Undefined, burst.execute(table(1 to "web", 2 to 9, 3 to 30), bare))
        assertNull(registry.getItem("web"))
    }
}
