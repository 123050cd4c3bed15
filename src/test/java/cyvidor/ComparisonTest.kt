package cyvidor

import java.util.EnumSet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import ttp.orbu.sdk.requestvalidator.Request

/**
 * A rule's condition, as the validator evaluates it: one packed Int names the operand types, the
 * operator and the options; unsupported pairs come out Undefined rather than failing the request.
 */
class ComparisonTest {
    private fun cmp(
        left: ValueType,
        op: ConditionOperator,
        right: ValueType,
        vararg options: Option,
    ) = Comparison(Comparison.encode(left, op, right, EnumSet.noneOf(Option::class.java).apply { addAll(options) }))

    @Test
    fun stringOperatorsAndOptions() {
        assertEquals(ComparisonResult.False, cmp(ValueType.String, ConditionOperator.IsEqualTo, ValueType.String).compareValues("Host.COM", "host.com"))
        assertEquals(ComparisonResult.True, cmp(ValueType.String, ConditionOperator.IsEqualTo, ValueType.String, Option.CaseInsensitive).compareValues("Host.COM", "host.com"))
        // The left value is hashed; the right one is the expected digest, in either case.
        assertEquals(
            ComparisonResult.True,
            cmp(ValueType.String, ConditionOperator.IsEqualTo, ValueType.String, Option.HashConversion)
                .compareValues("abc", "BA7816BF8F01CFEA414140DE5DAE2223B00361A396177A9CB410FF61F20015AD"),
        )
        assertEquals(ComparisonResult.True, cmp(ValueType.String, ConditionOperator.StartsWith, ValueType.String).compareValues("/api", ""))
        assertEquals(ComparisonResult.False, cmp(ValueType.String, ConditionOperator.Contains, ValueType.String).compareValues("/api", ""))
        val matches = cmp(ValueType.String, ConditionOperator.Matches, ValueType.String)
        assertEquals(ComparisonResult.True, matches.compareValues("/api/v2/user", "v\\d"))
        assertEquals(ComparisonResult.Undefined, matches.compareValues("/api/v2/user", "("))
    }

    @Test
    fun versionOrdering() {
        val order = cmp(ValueType.String, ConditionOperator.OrderedCompareTo, ValueType.String)
        assertEquals(ComparisonResult.OrderedSame, order.compareValues("1.2", "1.2.0"))
        assertEquals(ComparisonResult.OrderedDescending, order.compareValues("1.10", "1.9"))
        // A release candidate orders before its release; a suffix needs four parts.
        assertEquals(ComparisonResult.OrderedAscending, order.compareValues("1.2.3.0-RC", "1.2.3"))
        assertEquals(ComparisonResult.Undefined, order.compareValues("1.2-RC", "1.2"))
        assertEquals(ComparisonResult.Undefined, order.compareValues("1.2.3.0-RC", "1.2.3.0-TC"))
    }

    @Test
    fun mixedTypesListsAndNulls() {
        val eq = cmp(ValueType.Int32, ConditionOperator.IsEqualTo, ValueType.String)
        assertEquals(ComparisonResult.True, eq.compareValues(5, "5"))
        assertEquals(ComparisonResult.Undefined, eq.compareValues(5, "five"))
        assertEquals(ComparisonResult.True, cmp(ValueType.String, ConditionOperator.ContainedIn, ValueType.ArrayOfStrings).compareValues("b", listOf("a", "b")))
        assertEquals(ComparisonResult.Undefined, cmp(ValueType.Int32, ConditionOperator.ContainedIn, ValueType.ArrayOfInt32s).compareValues(1, listOf("1")))
        assertEquals(ComparisonResult.True, eq.compareValues(null, null))
        assertEquals(ComparisonResult.False, eq.compareValues(null, "x"))
        assertEquals(ComparisonResult.Undefined, cmp(ValueType.String, ConditionOperator.StartsWith, ValueType.Null).compareValues(null, null))
        assertThrows(ConfigException::class.java) { Comparison(0x02010300) }
    }

    @Test
    fun requestFieldsTheRulesRead() {
        val http = Request.Http(1025, "https://a.test/x", "GET", null, mapOf("h" to listOf("v")))
        assertEquals(mapOf("url" to "https://a.test/x", "method" to "GET", "headers" to mapOf("h" to listOf("v"))), RequestDataMapper.buildRequestMap(http))
        RequestDataMapper.extraData = mapOf("extraInfo" to mapOf("region" to "US"))
        try {
            val map = with(RequestDataMapper) { http.getDataMap() }
            assertEquals(mapOf("region" to "US"), map["extraInfo"])
            assertEquals("GET", map["method"])
        } finally {
            RequestDataMapper.extraData = null
        }
    }
}
