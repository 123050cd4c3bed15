package cyvidor

import android.util.Base64
import androidx.test.core.app.ApplicationProvider
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ttp.orbu.sdk.configuration.model.ConfigType
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.UnhandledReturnStrategy
import ttp.orbu.sdk.requestvalidator.OrbuResult
import ttp.orbu.sdk.requestvalidator.Request

/**
 * The rule engine: a rule program (code image of blocks, entry offsets per data flow and a data
 * table) loaded by OrbuCodeRuntime and run against requests.
 */
@RunWith(RobolectricTestRunner::class)
class RuleEngineTest {
    private val approve = OrbuResult.ApproveResult.APPROVE
    private val reject = OrbuResult.RejectResult.REJECT
    private val onError = OrbuResult.ReturnCodeResult(77)

    /** Data table: strings and string lists, addressed by (count or length) shl 22 or offset. */
    private class Table {
        val bytes = ByteArrayOutputStream()
        fun string(s: String): Int {
            val at = bytes.size()
            bytes.write(s.toByteArray())
            return ((bytes.size() - at) shl 22) or at
        }
        fun strings(vararg s: String): Int {
            val refs = s.map(::string)
            val at = bytes.size()
            refs.forEach { bytes.write(le(it)) }
            return (refs.size shl 22) or at
        }
    }

    private fun ins(
        rule: RuleType,
        vararg ops: Int,
        flow: ResultAction = ResultAction.Continue,
        rc: ComparisonResult = ComparisonResult.True,
        arg: Int = 0,
        notEqual: Boolean = false,
    ) = intArrayOf((rule.code shl 16) or (rc.value shl 4) or flow.code or (arg shl 8) or ((if (notEqual) 1 else 0) shl 30)) +
        IntArray(5) { ops.getOrElse(it) { 0 } }

    /** BlockStart (operand 3: instruction count), the body, BlockEnd. */
    private fun block(vararg body: IntArray) =
        listOf(ins(RuleType.BlockStart, 0, 0, body.size + 2)) + body + listOf(ins(RuleType.BlockEnd, rc = ComparisonResult.NoOp))

    private fun image(flows: Map<Int, Int>, instructions: List<IntArray>, table: Table, magic: String = "OrbuCode"): ByteArray {
        val offsets = flows.flatMap { (flow, index) -> listOf(flow, index * 24) }.toIntArray()
        val code = instructions.flatMap { it.toList() }.toIntArray()
        val data = table.bytes.toByteArray()
        val start = 12 + 24
        return ByteArrayOutputStream().apply {
            write(magic.toByteArray())
            write(byteArrayOf(2, 0, 1, 0))
            listOf(start, offsets.size * 4, start + offsets.size * 4, code.size * 4, start + (offsets.size + code.size) * 4, data.size)
                .forEach { write(le(it)) }
            (offsets + code).forEach { write(le(it)) }
            write(data)
        }.toByteArray()
    }

    private fun config(image: ByteArray) =
        OrbuCodeConfig(1, content = Base64.encodeToString(image, Base64.NO_WRAP), orbuHash = "", strategy = UnhandledReturnStrategy(onError, false))

    private fun runtime(config: OrbuCodeConfig, buffer: ObservableList<Request> = RingBuffer(4)): OrbuCodeRuntime =
        OrbuCodeRuntime(config, SessionIdManager(), DefaultConfigProvider.getConfig(ConfigType.General) as GeneralConfig, null, buffer)

    private fun http(flow: Int?, url: String, method: String = "GET", body: ByteArray? = null) =
        RequestContext("network", Request.Http(flow, url, method, body, emptyMap()), 0L, emptyMap())

    // the runtime takes its event store (Room) and user store from the SDK's initializer: a fresh one,
    // not one an earlier test activated
    init {
        InitializerProvider.INSTANCE.reset()
        AppGraph.instance = AppGraph()
        InitializerProvider.getInstance().configStore.setAppContext(ApplicationProvider.getApplicationContext())
    }

    // as the built-in program writes it: the request side's type is left open
    private val equal = Comparison.encode(ValueType.Undefined, ConditionOperator.IsEqualTo, ValueType.String)

    @Test
    fun builtInProgramRefusesHostsOutsideItsList() {
        val engine = runtime(DefaultConfigProvider.getConfig(ConfigType.OrbuCode) as OrbuCodeConfig)
        // this flow rejects a request whose host, scheme, method or path is not one it lists
        assertSame(reject, engine.validateRequest(http(0x20000001, "https://example.org/x"), null, null))
        // this one approves listed hosts early and lets the rest through
        assertSame(approve, engine.validateRequest(http(0x20000000, "https://example.org/x"), null, null))
    }

    @Test
    fun blockControlFlow() {
        val t = Table()
        val main = block(
            ins(RuleType.HostCheck, equal, 0, t.string("blocked.example"), flow = ResultAction.RejectIf),
            ins(RuleType.PathCheck, Comparison.encode(ValueType.String, ConditionOperator.StartsWith, ValueType.String), 0, t.string("/skip"), flow = ResultAction.JumpIf, arg = 2),
            ins(RuleType.HasBody, flow = ResultAction.ReturnCodeIf, arg = 9),
            ins(RuleType.CallBlock, 6 * 24),
        )
        // reached through CallBlock: rejects any method but GET
        val called = block(ins(RuleType.MethodCheck, equal, 0, t.string("GET"), flow = ResultAction.RejectIf, notEqual = true))
        val engine = runtime(config(image(mapOf(5 to 0), main + called, t)))

        assertSame(reject, engine.validateRequest(http(5, "https://blocked.example/"), null, null))
        assertSame(approve, engine.validateRequest(http(5, "https://ok.example/a"), null, null))
        assertSame(reject, engine.validateRequest(http(5, "https://ok.example/a", method = "PUT"), null, null))
        assertEquals(9, engine.validateRequest(http(5, "https://ok.example/a", body = byteArrayOf(1)), null, null).code)
        // the jump skips the body rule
        assertSame(approve, engine.validateRequest(http(5, "https://ok.example/skip", body = byteArrayOf(1)), null, null))
        // an unknown flow runs the block at offset 0
        assertSame(reject, engine.validateRequest(http(6, "https://blocked.example/"), null, null))
    }

    @Test
    fun badProgramsAndRequests() {
        val t = Table()
        val good = block(ins(RuleType.HostCheck, equal, 0, t.string("a.example"), flow = ResultAction.RejectIf))
        assertThrows(ConfigException::class.java) { runtime(config(image(mapOf(1 to 0), good, t, magic = "OrbuCod!"))) }
        // an entry offset must point at a BlockStart
        assertThrows(ConfigException::class.java) { runtime(config(image(mapOf(1 to 1), good, t))) }

        // faults found while running give the config's strategy result and are logged
        val unknownOp = block(ins(RuleType.HasBody).also { it[0] = 60 shl 16 })
        val log = RequestLog(true, "network")
        assertSame(onError, runtime(config(image(mapOf(1 to 0), unknownOp, t))).validateRequest(http(1, "https://a.example/"), null, log))
        assertTrue(log.toString(), log.toString().contains("Unknown OpCode [60]"))
        val nested = block(ins(RuleType.CallBlock, 3 * 24)) + block(ins(RuleType.CallBlock, 3 * 24))
        assertSame(onError, runtime(config(image(mapOf(1 to 0), nested, t))).validateRequest(http(1, "https://a.example/"), null, null))

        val engine = runtime(config(image(mapOf(1 to 0), good, t)))
        // no data flow id: the strategy result; a request without its identifying field: refused
        assertSame(onError, engine.validateRequest(http(null, "https://a.example/"), null, null))
        assertSame(reject, engine.validateRequest(http(1, " "), null, null))
        // a disabled runtime approves without running the program
        engine.isEnabled = false
        assertSame(approve, engine.validateRequest(http(1, "https://a.example/"), null, null))
    }

    @Test
    fun traceOfAProgramAndOfARun() {
        val t = Table()
        val engine = runtime(config(image(mapOf(3 to 0), block(
            ins(RuleType.HasKey, t.strings("$", "method")),
            ins(RuleType.HostCheck, equal, 0, t.string("a.example"), flow = ResultAction.RejectIf),
        ), t)))
        val trace = TraceRecorder()
        val listing = trace.process(engine)
        assertTrue(listing, listing.contains("DATA FLOWS: {3=0}"))
        assertTrue(listing, listing.contains("48 -> RejectIf(HostCheck( IsEqualTo \"a.example\") = True)"))

        trace.setId("run")
        assertSame(reject, engine.validateRequest(http(3, "https://a.example/"), trace, null))
        val run = trace.token
        assertTrue(run, run.startsWith("DataFlowID 3 -> 0"))
        assertTrue(run, run.contains("HostCheck(IsEqualTo) -> True"))
        // the key rule lists each key it looked for
        assertTrue(run, run.contains("HasKey() -> True\n  1 Passed(method)"))
        assertTrue(run, run.trimEnd().endsWith("RejectResult"))
    }

    @Test
    fun bucketSampleAndLogRulesReportTheRequest() {
        val t = Table()
        val net = t.string("net")
        val host = RequestParam.Host.mask or RequestParam.Method.mask
        val engine = runtime(config(image(mapOf(1 to 0), block(
            // bucket "net" always samples (strategy code 2)
            ins(RuleType.BucketConfig, net, 2),
            // operands: bucket, report fields, request params
            ins(RuleType.Sample, net, 0, host),
            // operands: bucket, reason code, report fields, request params
            ins(RuleType.Log, net, 5, 0, host),
            // a bucket nobody configured samples nothing
            ins(RuleType.Sample, t.string("web"), 0, host, flow = ResultAction.RejectIf),
        ), t)))
        assertSame(approve, engine.validateRequest(http(1, "https://a.example/p"), null, null))

        // the events are written off the calling thread
        val events = InitializerProvider.getInstance().networkStore.createCryptoSession()
        val saved = runBlocking(Dispatchers.IO) {
            withTimeout(20_000) {
                while (events.getCount("sample") + events.getCount("orbuCodeLog") < 2) delay(20)
            }
            events.getByType("sample") + events.getByType("orbuCodeLog")
        }
        val sample = saved.filterIsInstance<SampleEvent>().single().payload
        assertEquals("net", sample.bucketId)
        assertEquals(mapOf("1" to "a.example", "8" to "GET"), sample.requestMetadata)
        val sent = org.json.JSONArray(String(Base64.decode(sample.data, Base64.DEFAULT)))
        assertEquals("https://a.example/p", sent.getJSONObject(0).getString("url"))
        val log = saved.filterIsInstance<CodeLogEvent>().single().payload
        assertEquals(5, log.reasonCode)
        assertEquals(mapOf("1" to "a.example", "8" to "GET"), log.specificPayloadItems)
    }
}

private fun le(value: Int): ByteArray = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(value).array()
