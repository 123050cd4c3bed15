package cyvidor

import java.nio.ByteBuffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.requestvalidator.Request

/**
 * Rule instructions decode their header word and check an HTTP request.
 */
@RunWith(RobolectricTestRunner::class)
class RuleInstructionTest {
    private val noReader = object : BinaryReader {
        override fun readBlock(code: Int, formatVersion: Byte, valueType: ValueType): Any = error("not read")
        override fun readBuffer(len: Byte): ByteBuffer = error("not read")
        override fun readByte(): Byte = error("not read")
    }

    /** Header word: opcode in bits 16-25, control flow in bits 0-2, return code in bits 4-7. */
    private fun operands(rule: RuleType, controlFlow: Int = ResultAction.RejectIf.code, returnCode: Int = ComparisonResult.True.value) =
        listOf(((rule.code shl 16) or (returnCode shl 4) or controlFlow).toUInt(), 0u, 0u, 0u, 0u, 0u)

    private fun http(url: String) = RequestContext("network", Request.Http(1024, url, "GET", null, emptyMap()), 0L, emptyMap())

    @Test
    fun hasPortRuleChecksWhetherTheUrlNamesAPort() {
        val rule = HasPortRule(operands(RuleType.HasPort))
        assertEquals(ResultAction.RejectIf, rule.controlFlow)
        assertEquals(ComparisonResult.True, rule.returnCode)
        assertEquals(ComparisonResult.True, rule.execute(noReader, http("https://example.org:8443/a")))
        assertEquals(ComparisonResult.False, rule.execute(noReader, http("https://example.org/a")))
    }

    @Test
    fun hasCookieNameLooksUpTheNameTheReaderGives() {
        // operand 1 names the block holding the cookie name
        val reader = object : BinaryReader by noReader {
            override fun readBlock(code: Int, formatVersion: Byte, valueType: ValueType): Any =
                if (code == 7 && valueType == ValueType.String) "sid" else error("block $code")
        }
        val rule = HasCookieNameCheck(operands(RuleType.HasCookieName).toMutableList().also { it[1] = 7u })
        val withCookie = RequestContext("network", Request.Http(1024, "https://example.org/", "GET", null, mapOf("Cookie" to listOf("sid=1 lang=en"))), 0L, emptyMap())
        val otherCookie = RequestContext("network", Request.Http(1024, "https://example.org/", "GET", null, mapOf("Cookie" to listOf("lang=en"))), 0L, emptyMap())
        assertEquals(ComparisonResult.True, rule.execute(reader, withCookie))
        assertEquals(ComparisonResult.False, rule.execute(reader, otherCookie))
    }

    @Test
    fun apiLevelCheckPassesUpToTheValidatorsLevel() {
        // the required level sits in the upper half of operand 1
        fun check(level: Int) = ApiLevelCheck(operands(RuleType.BlockStart).toMutableList().also { it[1] = (level shl 16).toUInt() })
        assertEquals(ComparisonResult.True, check(2).execute(noReader, http("https://example.org/")))
        assertEquals(ComparisonResult.False, check(3).execute(noReader, http("https://example.org/")))
        assertThrows(ConfigException::class.java) { check(11) }
    }

    @Test
    fun requestsOtherThanHttpAreUndefined() {
        val web = RequestContext("webrouter", Request.WebRouter(1024, "https://example.org:1/", null, null), 0L, emptyMap())
        assertEquals(ComparisonResult.Undefined, HasPortRule(operands(RuleType.HasPort)).execute(noReader, web))
    }

    @Test
    fun malformedHeadersAreRefused() {
        // six operands are required
        assertThrows(ConfigException::class.java) { HasPortRule(operands(RuleType.HasPort).take(5)) }
        // the opcode in the word must be the rule's own
        assertThrows(ConfigException::class.java) { HasPortRule(operands(RuleType.HasPath)) }
        // control flow 5 and return code 5 name nothing
        assertThrows(ConfigException::class.java) { HasPortRule(operands(RuleType.HasPort, controlFlow = 5)) }
        assertThrows(ConfigException::class.java) { HasPortRule(operands(RuleType.HasPort, returnCode = 5)) }
    }
}
