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
        assertEquals(30_000L, (registry.getItem("net.login")!!.frequency as BucketSamplingStrategy.BurstTime).durationMillis)

        // a name that is not dotted words, or a strategy code that names nothing, stores nothing
        assertEquals(ComparisonResult.Undefined, burst.execute(table(1 to "net..x", 2 to 6, 3 to 30), bare))
        assertEquals(ComparisonResult.Undefined, burst.execute(table(1 to "web", 2 to 9, 3 to 30), bare))
        assertNull(registry.getItem("web"))
    }
    @Test
    fun fieldRulesCompareTheirRequestFieldWithTheRuleValue() {
        val isEqual = Comparison.encode(ValueType.String, ConditionOperator.IsEqualTo, ValueType.String)
        val isPort = Comparison.encode(ValueType.Int32, ConditionOperator.IsEqualTo, ValueType.Int32)
        // operand 1: condition, operand 2: the name a rule looks up, operand 3: the value to compare with
        val values = table(
            1 to "q", 2 to "x-id", 3 to "sid",
            10 to "api.example.org", 11 to "top", 12 to "math", 13 to "7", 14 to "POST", 15 to 8443, 16 to "1",
        )
        val rules = listOf(
            HostCheck(operands(RuleType.HostCheck, isEqual, 0, 10)),
            FragmentCheck(operands(RuleType.FragmentCheck, isEqual, 0, 11)),
            QueryParamCheckNode(operands(RuleType.QueryParamCheck, isEqual, 1, 12)),
            HeaderCheckOperator(operands(RuleType.HeaderCheck, isEqual, 2, 13)),
            HttpFieldExpression(operands(RuleType.MethodCheck, isEqual, 0, 14)),
            PortCheck(operands(RuleType.PortCheck, isPort, 0, 15)),
            CookieCheckOperator(operands(RuleType.CookieCheck, isEqual, 3, 16)),
        )
        rules.forEach { assertEquals(it.opCode.name, ComparisonResult.True, it.execute(values, full)) }
        // a field the request lacks gives Undefined, and so does a request kind the rule does not read
        val noQuery = http("https://api.example.org/")
        assertEquals(ComparisonResult.Undefined, rules[2].execute(values, noQuery))
        assertEquals(ComparisonResult.False, rules[0].execute(values, http("https://example.org/")))
        val web = RequestContext("webrouter", Request.WebRouter(1024, "https://api.example.org/", null, null), 0L, emptyMap())
        assertEquals(ComparisonResult.True, rules[0].execute(values, web))
        assertEquals(ComparisonResult.Undefined, rules[5].execute(values, web))
    }

    @Test
    fun cidrRuleMatchesTheHostAddress() {
        val rule = HostCidrCheckInstruction(operands(RuleType.HostCIDRCheck, 1))
        val cidrs = table(1 to listOf("10.0.0.0/8", "192.168.1.0/24"))
        assertEquals(ComparisonResult.True, rule.execute(cidrs, http("http://10.20.30.40/a")))
        assertEquals(ComparisonResult.False, rule.execute(cidrs, http("http://11.0.0.1/a")))
        // a malformed range is Undefined rather than an error
        assertEquals(ComparisonResult.Undefined, rule.execute(table(1 to listOf("10.0.0.0")), http("http://10.0.0.1/a")))
    }

    @Test
    fun keyAndPropertyRulesReadTheRequestData() {
        RequestDataMapper.extraData = null // a rule runtime run earlier leaves its attributes here
        // the request data map: {"url": ..., "method": ..., "headers": {...}}
        val keys = table(1 to listOf("$", "method"), 2 to listOf("$.url", "$.method", "$.headers.X-Id", "$.headers.Cookie"),
            3 to listOf("$.url", "$.method"), 4 to "POST", 5 to "osName", 6 to "android", 7 to "shoeSize")
        val equal = Comparison.encode(ValueType.Undefined, ConditionOperator.IsEqualTo, ValueType.String)
        assertEquals(ComparisonResult.True, HasKeyInstruction(operands(RuleType.HasKey, 1), DefaultKeyParser()).execute(keys, full))
        assertEquals(ComparisonResult.True, KeyCheckInstruction(operands(RuleType.KeyCheck, equal, 1, 4), DefaultKeyParser()).execute(keys, full))
        // every key of the request must be listed
        assertEquals(ComparisonResult.True, KeySubsetMatchInstruction(operands(RuleType.MatchKeySubset, 2)).execute(keys, full))
        assertEquals(ComparisonResult.False, KeySubsetMatchInstruction(operands(RuleType.MatchKeySubset, 3)).execute(keys, full))

        assertEquals(ComparisonResult.True, HasPropertyCondition(operands(RuleType.HasProperty, 5), null).execute(keys, full))
        assertEquals(ComparisonResult.True, PropertyCheckOperation(operands(RuleType.PropertyCheck, equal, 5, 6), null).execute(keys, full))
        assertEquals(ComparisonResult.False, HasPropertyCondition(operands(RuleType.HasProperty, 7), null).execute(keys, full))
        assertEquals(ComparisonResult.Undefined, PropertyCheckOperation(operands(RuleType.PropertyCheck, equal, 7, 6), null).execute(keys, full))
    }
}
