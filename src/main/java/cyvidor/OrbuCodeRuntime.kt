/*
 * Loads a binary rule program from the configuration and runs it to approve, reject or return a
 * code for each request. The constructor reads the buffer in stored order: magic, API version,
 * major/minor header, then sections for the data-flow-to-block table, the instruction stream and
 * the runner data. At request time the request is screened, the block for its data flow id is
 * built or taken from the cache, and it runs under a global lock. Any exception, including
 * malformed code found while running, becomes the configured strategy result.
 */
package cyvidor

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.concurrent.ConcurrentHashMap
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.configuration.model.orbuCode
import ttp.orbu.sdk.requestvalidator.OrbuResult
import ttp.orbu.sdk.requestvalidator.Request

/**
 * attributes is published to RequestDataMapper.extraData on each enabled call, and sampleBuffer
 * receives every request that reaches the code and is also handed to the instruction buffer.
 */
class OrbuCodeRuntime(
  private val codeConfig: OrbuCodeConfig,
  private val sessionIds: SessionIdManager,
  config: GeneralConfig,
  private val attributes: Map<String, Map<String, String>>?,
  private val sampleBuffer: ObservableList<Request>
) : OrbuRequestValidator {
  private val tag = OrbuCodeRuntime::class.simpleName

  /**
   * Created on first access, but init passes it to InstructionBufferImpl, so construction already
   * creates it; invalid-request events are saved through it.
   */
  val dataFlow: TtpApi by lazy {
    InitializerProvider.getInstance().networkStore.createCryptoSession()
  }

  private val validatorSource by lazy {
    InitializerProvider.getInstance().networkStore.createUserRepository()
  }

  private var enabled: Boolean = true
  /**
   * Parsed blocks keyed by instruction offset; a plain HashMap, filled only through codeBlockAt,
   * which runs inside the AppGraph.lock section of runRequest.
   */
  private val blocks: HashMap<Int, CodeBlock> = hashMapOf()

  /**
   * Relative reads advance this buffer's position, so init must read fields and sections in
   * exactly the order they are stored.
   */
  private val codeBuffer = ByteBuffer.wrap(codeConfig.orbuCode).asReadOnlyBuffer()
    .order(ByteOrder.LITTLE_ENDIAN)

  val apiType: ApiLevel
  val header: OrbuRequestValidator.MajorMinorVersion
  val dataFlowOffsets: Map<Int, Int>
  private val instructionCache: ItemStore
  val instructions: ItemCollection
  val runner: BinaryReader

  init {
    val initCounter = ProfilingPerfUtils.getInstance().startTimer()

    val magic = codeBuffer.readStringAt(length = 8)
    if ("OrbuCode" != magic) {
      throw ConfigException("Wrong header magic number")
    }

    val apiVersion = codeBuffer.short.toUShort()
    apiType = ApiLevel.fromLevel(apiVersion.toInt()) ?: ApiLevel.ApiUnknown
    header = readHeader(codeBuffer)

    // Section of (dataFlowId, code block offset) pairs
    val offsets = ConcurrentHashMap<Int, Int>()
    // Read as ints taken in pairs: the ints 3, 0, 5, 96 give {3→0, 5→96}, an odd count throws, and
    // a repeated id keeps its last offset.
    val offsetBuffer = codeBuffer.readSection().asIntBuffer()
    while (offsetBuffer.hasRemaining()) {
      val dfId = offsetBuffer.get()
      if (!offsetBuffer.hasRemaining()) {
        throw ConfigException("Missing dataFlowId code block offset")
      }

      val offset = offsetBuffer.get()
      offsets[dfId] = offset
    }
    dataFlowOffsets = offsets

    instructionCache = BucketRegistry()
    val instructionBuffer = codeBuffer.readSection()
    instructions = InstructionBufferImpl(
      instructionBuffer,
      instructionCache,
      config,
      codeConfig,
      validatorSource,
      dataFlow,
      sampleBuffer
    )

    // A bad table target fails at load rather than on the first request for that data flow; the
    // full block shape is only checked when CodeBlock parses it.
    offsets.values.forEach { offset ->
      val instruction = instructions.getItem(offset)
      if (instruction.opCode != RuleType.BlockStart) {
        throw ConfigException("OpCode at offset [$offset] must be BlockStart, but found [${instruction.opCode}]")
      }
    }

    val runnerBuffer = codeBuffer.readSection()
    runner = DataTable(runnerBuffer)

    ProfilingPerfUtils.getInstance().recordTiming("TTPOrbuCodeRuntime.init", initCounter)
  }

  // A section is stored as its offset followed by its length
  private fun ByteBuffer.readSection(): ByteBuffer {
    val counter = ProfilingPerfUtils.getInstance().startTimer()
    // Kotlin evaluates arguments left to right, so the first int read is the offset and the second
    // the length.
    val section = readSlice(this.int, this.int, true)
    ProfilingPerfUtils.getInstance().recordTiming("ByteBuffer.readSection", counter)
    return section
  }

  private fun readHeader(headerBuffer: ByteBuffer): OrbuRequestValidator.MajorMinorVersion {
    return OrbuRequestValidator.MajorMinorVersion(headerBuffer.get(), headerBuffer.get())
  }

  override fun handleException(
    e: Throwable,
    requestLog: RequestLog?
  ): OrbuResult {
    // The throwable is only recorded; the caller gets the strategy result whatever the error was.
    requestLog?.addError(e.toString())

    return codeConfig.strategy.result
  }

  private fun CodeBlock.run(
    ctx: RequestContext,
    processor: RequestProcessor?,
    level: Int
  ): OrbuResult? {
    val runnerCounter = ProfilingPerfUtils.getInstance().startTimer()
    // Blocks are cached and reused across requests, so without this reset a later run would start
    // where the last one stopped.
    position = 0
    var orbuResult: OrbuResult? = null
    // Ends on a decision or after BlockEnd executes; jumps never move the cursor backward, so
    // BlockEnd is reached.
    do {
      val instruction = next()

      processor?.processWithContext(instruction, runner)?.let { command ->
        SdkLogger.logd(tag, command)
      }

      // The processor records after execution, seeing the cursor already past this instruction and
      // the actual return code.
      val returnCode = instruction.execute(runner, ctx)
      processor?.setRangeWithContext(position, level, instruction, runner, returnCode)

      orbuResult = processReturnCode(ctx, processor, instruction, level, returnCode)
      if (orbuResult != null) {
        break
      }
    } while (instruction.opCode != RuleType.BlockEnd)

    ProfilingPerfUtils.getInstance().recordTiming("CodeBlock.run", runnerCounter)

    return orbuResult
  }

  private fun CodeBlock.processReturnCode(
    ctx: RequestContext,
    processor: RequestProcessor?,
    instruction: Instruction,
    level: Int,
    returnCode: ComparisonResult
  ): OrbuResult? {
    val counter = ProfilingPerfUtils.getInstance().startTimer()

    // NoOp means no comparison result; only a CallBlock acts on it, running the target block one
    // level deeper and returning its result, so a decision there ends the caller too while null
    // lets the caller continue.
    return if (returnCode == ComparisonResult.NoOp) {
      when {
        instruction is BlockEndOperator -> null
        instruction is CallBlockNode -> {
          // Level 0 is the entry block, so only one nested call is allowed; a CallBlock inside a
          // called block throws.
          if (level < 1) {
            this@OrbuCodeRuntime.codeBlockAt(instruction.operandIndex).run(ctx, processor, level + 1)
          } else {
            throw ConfigException("Unsupported CallBlock depth [${level + 1}]")
          }
        }

        else -> null
      }
    } else {
      when (instruction.controlFlow) {
        ResultAction.ApproveIf -> {
          if (instruction.matchesCondition(returnCode)) OrbuResult.ApproveResult.APPROVE else null
        }

        ResultAction.RejectIf -> {
          if (instruction.matchesCondition(returnCode)) OrbuResult.RejectResult.REJECT else null
        }

        ResultAction.JumpIf -> {
          if (instruction.matchesCondition(returnCode)) {
            jump(instruction.argument2.toByte())
          }

          null
        }

        ResultAction.ReturnCodeIf -> {
          if (instruction.matchesCondition(returnCode)) {
            OrbuResult.ReturnCodeResult(instruction.argument1.toInt())
          } else {
            null
          }
        }

        else -> null
      }
    }.also {
      ProfilingPerfUtils.getInstance().recordTiming("CodeBlock.processReturnCode", counter)
    }
  }

  /**
   * The cursor is mutable state on a cached instance, so one block must not be stepped by two runs
   * at once.
   */
  class CodeBlock(buffer: ItemCollection, pos: Int) {
    var position: Int = 0
    val instructionList: List<Instruction>

    init {
      val counter = ProfilingPerfUtils.getInstance().startTimer()

      // Each instruction takes 24 bytes; a block needs at least BlockStart and BlockEnd
      if (pos + 48 > buffer.size) {
        throw ConfigException("Instruction buffer should have at least [2] instructions starting from [$pos] offset")
      }

      val blockStart = buffer.getItem(pos)
      if (blockStart !is ApiLevelCheck) {
        throw ConfigException("First instruction must be BlockStart. [${blockStart.opCode}] found")
      }

      // BlockStart stores the block's total instruction count, itself and BlockEnd included.
      val instructionCount = blockStart.apiLevelValue.toInt()
      if (instructionCount < 2) {
        throw ConfigException("Instruction count must be at least 2. [$instructionCount] found")
      }

      if (pos + (instructionCount * 24) > buffer.size) {
        throw ConfigException("Instruction buffer should have at least [$instructionCount] instructions starting from [$pos] offset")
      }

      val list = ArrayList<Instruction>()
      list.add(blockStart)

      // Entries after BlockStart are fetched with a null offset; for a count of 5 (120 bytes from
      // pos), entries 1 to 3 must be neither BlockStart nor BlockEnd and entry 4 must be BlockEnd.
      for (currentNumber in 1 until instructionCount) {
        val current = buffer.getItem(null)
        if (current is ApiLevelCheck) {
          throw ConfigException("Found BlockStart inside the block")
        }

        if (currentNumber == instructionCount - 1) {
          if (current !is BlockEndOperator) {
            throw ConfigException("Final instruction must be BlockEnd. [${current.opCode}] found")
          }
        } else {
          if (current is BlockEndOperator) {
            throw ConfigException("Found BlockEnd inside the block")
          }
        }

        list.add(current)
      }

      instructionList = list

      ProfilingPerfUtils.getInstance().recordTiming("CodeBlock.init", counter)
    }

    fun next(): Instruction {
      // Returns the instruction under the cursor and then advances it.
      return instructionList[position++]
    }

    /**
     * Counts from the jumping instruction: at index 2 the cursor is 3, so an offset of 3 sets it
     * to 5, skipping indices 3 and 4, while an offset of 1 just continues. Non-positive offsets
     * throw.
     */
    fun jump(instructionOffset: Byte) {
      if (instructionOffset <= 0) {
        throw ConfigException("Instruction offset [$instructionOffset] should be more than 0")
      }

      val newPosition = position + instructionOffset - 1
      if (newPosition > instructionList.size - 1) {
        throw ConfigException("Instruction position after jump [$newPosition] is out of bounds")
      }

      position = newPosition
    }
  }

  private fun codeBlockAt(offset: Int): CodeBlock {
    return blocks.getOrPut(offset) {
      CodeBlock(instructions, offset)
    }
  }

  companion object {
    /**
     * Checks only that the field each request type depends on is present and non-empty;
     * PreDefinedFlow always passes. With no else branch, a new Request subtype fails to compile
     * until handled here.
     */
    fun Request.isValidRequest(): Boolean {
      return when (this) {
        is Request.SDK -> this.methodName.isNotBlank()
        is Request.Http -> this.url.isNotBlank()
        is Request.WebRouter -> !this.url.isNullOrBlank()
        is Request.LiveAudio -> this.buffer.capacity() != 0
        is Request.LiveVideo -> this.bitmap != null
        is Request.LiveSEI -> this.seiKey.isNotBlank()
        is Request.AppToApp -> (this.sharedData?.length() ?: 0) != 0 && !this.targetAppName.isNullOrBlank()
        is Request.Gecko -> !this.geckoFilePath.isNullOrBlank()
        is Request.Configuration -> this.config.length() != 0
        is Request.SystemAPI -> methodName.isNotBlank()
        is Request.PreDefinedFlow -> true
      }
    }
  }

  private fun updateInvalidRequestLog(
    dataFlowId: Int?,
    requestType: String
  ) {
    // Runs on an IO coroutine and runCatching discards failures, so logging never changes the
    // validation result.
    CoroutinesManager.launchGlobalCoroutineIO {
      runCatching {
        val eventName = "request.invalid.${requestType.lowercase()}"
        val metaData = CodeLogEvent.Metadata(
          bucketId = eventName,
          actualBucketId = "",
          reasonCode = -1,
          frequencyId = 1,
          requestType = requestType,
          genericPayloadItems = mapOf(
            ReportField.AppVersion.mask.toString() to PropertyValue.AppVersionValue(
              AppGraph.instance.appContext
            ).value
          ),
          specificPayloadItems = mapOf(
            RequestParam.DataFlowId.mask.toString() to dataFlowId.toString()
          )
        )
        val dataLog = CodeLogEvent(
          eventMetadata = metaData
        )
        if (dataFlow.canSave(dataLog)) {
          dataFlow.save(dataLog)
        }
      }
    }
  }

  private fun validateRequest(
    requestContext: RequestContext
  ): OrbuResult? {
    val dataFlowId = requestContext.request.dataFlowId
    var invalidResult: OrbuResult? = null
    // The assignment makes the let block return Unit, never null, so the run branch fires only for
    // a null id; a present id gives REJECT for an invalid request and null for a valid one.
    dataFlowId
      ?.let { invalidResult = if (requestContext.request.isValidRequest()) null else OrbuResult.RejectResult.REJECT }
      ?: run {
        SdkLogger.logw("DataFlowId is null, return invalidRequestOrbuResult:${codeConfig.strategy.result}", tag)
        invalidResult = codeConfig.strategy.result
      }
    // A non-null outcome is reported asynchronously and returned; null lets the request run.
    return invalidResult?.also {
      updateInvalidRequestLog(
        dataFlowId,
        requestContext.requestType
      )
    }
  }

  override fun validateRequest(
    requestContext: RequestContext,
    processor: RequestProcessor?,
    requestLog: RequestLog?
  ): OrbuResult {
    return if (enabled) {
      sessionIds.extractSessionId(requestContext.request)
      RequestDataMapper.extraData = attributes
      runRequest(requestContext, processor, requestLog)
    } else {
      SdkLogger.logw("OrbuCodeRuntime is not enabled, return default result:OrbuResult.Approve", tag)
      OrbuResult.ApproveResult.APPROVE
    }
  }

  private fun Instruction.matchesCondition(
    returnCode: ComparisonResult
  ): Boolean {
    val expected = this.returnCode
    // AnyResult on either side matches; otherwise Equal needs equal values and any other mode
    // needs them to differ.
    return expected == ComparisonResult.AnyResult ||
      returnCode == ComparisonResult.AnyResult ||
      if (returnCodeComparison == ComparisonMode.Equal) {
        expected.value == returnCode.value
      } else {
        expected.value != returnCode.value
      }
  }

  private fun runRequest(
    requestContext: RequestContext,
    processor: RequestProcessor?,
    requestLog: RequestLog?
  ): OrbuResult {
    return runCatching {
      val startTimer = ProfilingPerfUtils.getInstance().startTimer()
      val dataFlowId = requestContext.request.dataFlowId
      // An invalid request returns straight out of runCatching, so none of the steps below run for
      // it.
      validateRequest(requestContext)
        ?.also { return@runCatching it }

      // An id without a table entry falls back to offset 0: with {7→48}, id 7 runs the block at 48
      // and id 9 the block at 0.
      val firstIndex = dataFlowId?.let {
        dataFlowOffsets[it]
      } ?: 0

      processor?.setRange(dataFlowId ?: 0, firstIndex)

      // Every block run goes through this lock, so the block cache and each cursor change for one
      // request at a time; the request enters sampleBuffer before the code runs.
      val result = synchronized(AppGraph.lock) {
        sampleBuffer.add(requestContext.request)
        codeBlockAt(firstIndex).run(requestContext, processor, 0)
          ?: OrbuResult.ApproveResult.APPROVE
      }

      processor?.writeResult(result, null)

      ProfilingPerfUtils.getInstance().recordTiming("${requestContext.requestType}.processOrbuCodeRequest", startTimer)
      result
    }.getOrElse {
      val result = handleException(it, requestLog)
      processor?.writeResult(result, it)
      result
    }
  }

  override fun isEnabled(): Boolean = enabled

  override fun setEnabled(value: Boolean) {
    enabled = value
  }
}
