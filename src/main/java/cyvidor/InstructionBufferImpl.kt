/*
 * Decodes fixed-size rule instructions from a byte buffer: each is 24 bytes read as six 32-bit
 * words, and the first word carries the opcode that selects the RuleType. getItem turns the words
 * at an offset into a rule built by that RuleType, passing it the stores, configs, API and sample
 * list given to the constructor. The buffer's position is the shared cursor that getPosition,
 * setIndex, getItem and hasNext all read or move.
 */
package cyvidor

import java.nio.ByteBuffer

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.requestvalidator.Request

class InstructionBufferImpl(
    private val buffer: ByteBuffer,
    private val bucketHandler: ItemStore,
    private val config: GeneralConfig,
    private val orbuCodeConfig: OrbuCodeConfig,
    private val userRepository: DataStore,
    private val eventRepository: TtpApi,
    private val sampleBuffer: ObservableList<Request>,
) : ItemCollection {

    override fun getPosition(): Int = this.buffer.position()

    override fun setIndex(integer: Int) {
        this.buffer.position(integer)
    }

    override fun getSize(): Int = this.buffer.limit()


    /**
     * A null argument means reading at the current position; in either case the position is set to
     * the chosen offset before reading.
     */
    override fun getItem(integer: Int?): Instruction =
        (integer ?: this.buffer.position())
            .also {
                // Runs before any read, so an offset with fewer than 24 bytes before the limit
                // fails with ConfigException.
                checkOffset(it)
                this.buffer.position(it)
            }
            .let {
                // The six words come from absolute IntBuffer indexes in the buffer's byte order;
                // toUInt keeps each bit pattern, so a negative int becomes a large unsigned value.
                this.buffer.readSlice(length = 24)
                    .asIntBuffer()
                    .let { ib ->
                        List(6) { ib[it].toUInt() }
                    }
            }.let { list ->
                // The opcode sits in bits 16..25 of the first word
                val opCode = (list.first() and 0x03FF0000u) shr 16
                // Example: a first word of 0x12345678 masks to 0x02340000 and shifts to 0x234,
                // that is 564; a code RuleType does not know raises ConfigException.
                val ruleType = RuleType.fromCode(opCode.toInt())
                    ?: throw ConfigException("Unknown OpCode [$opCode]")
                ruleType.createRule(
                    operands = list,
                    bucketHandler = bucketHandler,
                    lazyUser = lazy {
                        // The coroutine starts only when the rule first reads lazyUser, and it
                        // then runs in GlobalScope, not tied to this buffer or to the rule.
                        GlobalScope.async { userRepository.getLatest() }
                    },
                    user = null,
                    config = config,
                    orbuCodeConfig = orbuCodeConfig,
                    api = eventRepository,
                    dataStore = userRepository,
                    sampleBuffer = sampleBuffer
                )
            }

    /**
     * True while any bytes remain, even fewer than 24; in that case the next getItem throws from
     * checkOffset.
     */
    override fun hasNext(): Boolean =
        this.buffer.hasRemaining()

    private fun checkOffset(
        instructionOffset: Int,
    ) {
        // Example with limit 48: offset 24 passes because 48 is not above 48, while offset 25
        // throws.
        if (instructionOffset + 24 > this.buffer.limit()) {
            throw ConfigException("Instruction offset [$instructionOffset] is invalid for limit [${this.buffer.limit()}]")
        }
    }

}
