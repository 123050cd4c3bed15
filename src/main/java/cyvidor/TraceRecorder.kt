/*
 * Produces readable traces of validator bytecode: process dumps a whole OrbuCodeRuntime as an
 * instruction listing, while the setRange, setRangeWithContext and writeResult callbacks append
 * lines for one data-flow run into a shared builder. setRange or setId starts a fresh builder, and
 * setRange also clears the stored error. The later callbacks append only when a builder exists, so
 * calls made before either one are dropped. getToken returns the text gathered so far and getValue
 * the error recorded by writeResult, while the describe helpers render instructions, operands and
 * table values for both the listing and the trace lines.
 */
package cyvidor

import ttp.orbu.sdk.requestvalidator.OrbuResult

    class TraceRecorder : RequestProcessor {
        /**
         * Holds the trace of the current run; it is null until setId or setRange is called, and
         * each of those calls replaces it wholesale.
         */
        var builder: StringBuilder? = null

        override fun getValue(): Throwable? = error
        /**
         * Error passed to the last writeResult; setRange clears it but setId does not.
         */
        private var error: Throwable? = null


        /**
         * Only an OrbuCodeRuntime can be listed; any other runtime yields a one-line message
         * naming its class instead of an exception.
         */
        override fun process(runtime: OrbuRequestValidator): String {
            return if (runtime is OrbuCodeRuntime) {
                StringBuilder().apply {
                    append("API LEVEL: ${runtime.apiType}, FILE: ${runtime.header}")
                    appendLine()
                    append("DATA FLOWS: ${runtime.dataFlowOffsets}")
                    appendLine()
                    // The count is one byte read from the runner's reader, so it depends on where
                    // that reader stands when process is called.
                    append("DATA TABLE COUNT: ${runtime.runner.readByte().toInt()}")
                    appendLine()
                    appendLine("INSTRUCTIONS:")
                    val instructions = runtime.instructions
                    // Rewinds to the first instruction so the listing is complete even if the
                    // iterator was advanced earlier; each line pairs the position taken before
                    // getItem with the instruction read there.
                    instructions.setIndex(0)
                    while (instructions.hasNext()) {
                        val offset = instructions.position
                        val instruction = instructions.getItem(null)
                        append(offset)
                        append(" -> ")
                        append(processWithContext(instruction, runtime.runner))
                        appendLine()
                    }
                }.toString()
            } else {
                "${runtime.javaClass.simpleName} is not printable"
            }
        }

        /**
         * Starts a new trace whose first text is value, discarding any earlier trace; the stored
         * error is left unchanged.
         */
        override fun setId(value: String) {
            builder = StringBuilder().apply {
                append(value)
            }
        }

        /**
         * Begins a new trace for one data flow and clears the previous error; for example,
         * dataFlowId 4 and index 2 give the heading "DataFlowID 4 -> 2" followed by a newline.
         */
        override fun setRange(dataFlowId: Int, index: Int) {
            error = null
            builder = StringBuilder().apply {
                append("DataFlowID ${dataFlowId} -> $index")
                appendLine()
            }
        }

        /**
         * Appends one trace line made of two spaces of indentation per level, the two-digit line
         * number, the control-flow text, the expected return code, the opcode name,
         * opcode-specific arguments in parentheses and the actual comparison result.
         */
        override fun setRangeWithContext(
            lineNumber: Int,
            indent: Int,
            instruction: Instruction,
            table: BinaryReader,
            returnCode: ComparisonResult
        ) {
            builder?.apply {
                append("  ".repeat(indent))
                appendIndex(lineNumber)
                append(" ")
                append(describeInstruction(instruction))
                append(" ")
                append(describeOperands(instruction, " "))
                append("${instruction.opCode.name}")
                // ApiLevelCheck shows its control-flow code and API level joined by ", ",
                // CallBlockNode shows its operand index and BaseOperation its test type name. Any
                // other instruction gets empty parentheses.
                val args = when (instruction) {
                    is ApiLevelCheck -> {
                        listOf(instruction.controlFlow.code, instruction.apiLevelValue).joinToString(", ")
                    }

                    is CallBlockNode -> {
                        instruction.operandIndex.toString()
                    }

                    is BaseOperation -> {
                        instruction.operandValue.testType.name
                    }

                    else -> {
                        ""
                    }
                }
                append("(")
                append(args)
                append(")")
                append(" -> $returnCode")

                // Only key checks that have both attributes and keys get the extra per-key lines,
                // and the !! below relies on this null check.
                if (instruction is HasKeyInstruction &&
                    instruction.attributes != null &&
                    instruction.keys != null
                ) {
                    // A fresh linked map keeps keys in the order the parser records them, so the
                    // numbered Passed/Failed lines follow that order.
                    val keyParser = DefaultKeyParser().apply { seenKeys = linkedMapOf() }
                    keyParser.build(instruction.keys!!, instruction.attributes!!)
                    val seenKeys = keyParser.seenKeys
                    if (seenKeys != null) {
                        appendFlags(this, indent, seenKeys)
                    }
                }

                appendLine()
            }
        }

        /**
         * Gives an empty string when no trace has been started.
         */
        override fun getToken(): String = builder?.toString() ?: ""

        /**
         * Appends the result's class simple name as the closing line when a trace exists; the
         * error is stored even when there is no builder.
         */
        override fun writeResult(result: OrbuResult, error: Throwable?) {
            builder?.apply {
                append(result.javaClass.simpleName)
                appendLine()
            }
            this.error = error
        }

        /**
         * Pads to at least two digits, so 7 becomes "07" while 123 stays "123".
         */
        fun StringBuilder.appendIndex(value: Int) = apply {
            append(value.toString().padStart(2, '0'))
        }

        /**
         * Builds the listing text for one instruction. The when branches are tried in order, so an
         * instruction matching several types takes the first branch. ApiLevelCheck, CallBlockNode
         * and unmatched types return a short bracketed form at once; the others set header and
         * details and fall through to the shared format below.
         */
        override fun processWithContext(instruction: Instruction, runner: BinaryReader): String {
            val name = instruction.opCode.name
            val header: String
            val details: String
            when (instruction) {
                is ApiLevelCheck -> {
                    return "[$name: instructions: ${instruction.apiLevelValue}, API: ${instruction.controlFlow}]"
                }

                is CallBlockNode -> {
                    return "[$name offset: ${instruction.operandIndex}]"
                }

                is BaseOperation -> {
                    header = "${describeInstruction(instruction)}($name("
                    details = describeComparison(instruction, runner)
                }

                is RequestCheck -> {
                    header = "${describeInstruction(instruction)}($name("
                    details = describeCondition(instruction, runner)
                }

                is BucketConfigRule -> {
                    header = "${describeInstruction(instruction)} ($name("
                    details = describeBucket(instruction, runner)
                }

                is LogInstruction -> {
                    header = "${describeInstruction(instruction)} ($name("
                    details = describeLog(instruction, runner)
                }

                is HasPropertyCondition -> {
                    header = "${describeInstruction(instruction)} ($name("
                    details = instruction.quotedName(runner)
                }

                is HasKeyInstruction -> {
                    header = "${describeInstruction(instruction)} ($name("
                    details = instruction.describe(runner)
                }

                else -> {
                    return "[$name]"
                }
            }
            // Joins header, details, ") = ", the operand text and a closing ")"; for a Continue
            // instruction the operand text is empty, so the result ends in ") = )".
            return "$header$details) = ${describeOperands(instruction)})"
        }

        /**
         * Adds the indirect value in parentheses only for ReturnCodeIf and JumpIf, which are
         * matched by their code rather than by identity.
         */
        fun describeInstruction(instruction: Instruction): String =
            buildString {
                append(instruction.controlFlow.toString())
                if (instruction.controlFlow.code == ResultAction.ReturnCodeIf.code || instruction.controlFlow.code == ResultAction.JumpIf.code) {
                    append("(${instruction.indirect})")
                }
            }

        /**
         * Continue has no return code to show, so it yields an empty string. Otherwise a NotEqual
         * comparison is marked with "!", so return code 3 with suffix " " gives "!3 ".
         */
        fun describeOperands(instruction: Instruction, suffix: String = ""): String {
            if (instruction.controlFlow == ResultAction.Continue) {
                return ""
            }
            val prefix =
                if (instruction.returnCodeComparison == ComparisonMode.NotEqual) "!" else ""
            return "$prefix${instruction.returnCode}$suffix"
        }

        /**
         * Renders the left operand, the test type name and the right operand, all from the same
         * data-flow table. When the left text is empty it is dropped along with its leading space,
         * which avoids a double space before the test type.
         */
        fun describeComparison(instruction: BaseOperation, runner: BinaryReader): String {
            val sb = StringBuilder()
            val left = describeValue(
                runner,
                instruction.dataFlowTable.toByte(),
                instruction.operandValue.leftType,
                instruction.operandSource
            )
            if (left.isNotEmpty()) {
                sb.append(" ")
                sb.append(left)
            }
            return sb.append(" ")
                .append(instruction.operandValue.testType.name)
                .append(" ")
                .append(
                    describeValue(
                        runner,
                        instruction.dataFlowTable.toByte(),
                        instruction.operandValue.rightType,
                        instruction.targetIndex
                    )
                )
                .toString()
        }

        /**
         * Only cookie-name, header and query-param checks carry a name, read from the table in the
         * instruction's scope and quoted with a leading space; every other RequestCheck gives an
         * empty string.
         */
        fun describeCondition(
            instruction: RequestCheck,
            table: BinaryReader
        ): String {
            var name = ""
            if (
                instruction is HasCookieNameCheck ||
                instruction is HasHeaderValidator ||
                instruction is HasQueryParamMatcher
            ) {
                name = " \"${with(instruction) { table.readString() }}\""
            }
            return name
        }

        /**
         * Formats one operand by its type: offset is the value itself for Int32 and Float, and a
         * table position for strings and arrays.
         */
        fun describeValue(
            table: BinaryReader,
            isInString: Byte,
            valueType: ValueType,
            offset: Int
        ): String {
            when (valueType) {
                ValueType.Int32 -> {
                    // Printed as unsigned, so an operand of -1 shows as 4294967295.
                    return Integer.toUnsignedString(offset)
                }

                ValueType.String -> {
                    return "\"${
                        table.readBlock(
                            offset,
                            isInString,
                            valueType
                        )
                    }\""
                }

                // The operand holds the bit pattern of a float, so the bits of 1.0 print as "1.0".
                ValueType.Float -> {
                    // The operand bits are reinterpreted as a float.
                    return Float.fromBits(offset).toString()
                }

                ValueType.ArrayOfInt32s, ValueType.ArrayOfFloats -> {
                    val value =
                        table.readBlock(
                            offset,
                            isInString,
                            valueType
                        )
                    // Anything other than a List comes back as an empty string; a list of 1 and 2
                    // prints as "[1, 2]".
                    return (value as? List<*>)?.joinToString(
                        separator = ", ",
                        prefix = "[",
                        postfix = "]",
                    ) ?: ""
                }

                ValueType.ArrayOfStrings -> {
                    val value =
                        table.readBlock(offset, isInString, ValueType.ArrayOfStrings)
                    // Each element is quoted, so strings a and b print as ["a", "b"].
                    return (value as? List<*>)?.joinToString(
                        separator = ", ",
                        prefix = "[",
                        postfix = "]",
                        transform = { "\"$it\"" }) ?: ""
                }

                else -> {
                    // Other value types have no printed form.
                    return ""
                }
            }
        }

        /**
         * Reads the bucket id, lowercased and trimmed, and then operands 2 to 4 as integers, so
         * the instruction needs at least five operands. The two payload masks are expanded into
         * named fields through ReportField.fromMask and RequestParam.filterByMask.
         */
        fun describeLog(instruction: LogInstruction, table: BinaryReader): String {
            val bucketId = with(instruction) { table.readString() }.lowercase().trim()
            val logCodeOffset = with(instruction) { table.readOperandAsInt(instruction.operands[2]) }
            val genericPayload = with(instruction) { table.readOperandAsInt(instruction.operands[3]) }
            val perEventPayload = with(instruction) { table.readOperandAsInt(instruction.operands[4]) }
            return "bucketId: $bucketId; " +
                    "reasonCode: $logCodeOffset; " +
                    "genericPayloadItems: ${ReportField.fromMask(genericPayload)}; " +
                    "specificPayloadItems: ${RequestParam.filterByMask(perEventPayload)}"
        }

        fun describeBucket(instruction: BucketConfigRule, table: BinaryReader): String {
            var bucketId = with(instruction) { table.readString() }.lowercase().trim()
            // Operand 2 picks the sampling class. The two fixed strategies need no further reads,
            // the others read their parameters from the table through the instruction, and an
            // unknown type leaves frequency null, which prints as "null".
            var frequencyType = BucketSamplingStrategy.classForType(with(instruction) { table.readOperandAsInt(instruction.operands[2]) })
            var frequency = when(frequencyType) {
                BucketSamplingStrategy.NeverSample::class -> {
                    BucketSamplingStrategy.NeverSample
                }
                BucketSamplingStrategy.AlwaysSample::class -> {
                    BucketSamplingStrategy.AlwaysSample
                }
                BucketSamplingStrategy.RandomProbability::class -> {
                    instruction.readRateBucket(table)
                }
                BucketSamplingStrategy.BurstTime::class -> {
                    instruction.readSecondsBucket(table)
                }
                BucketSamplingStrategy.BurstCount::class -> {
                    instruction.readIntBucket(table)
                }
                BucketSamplingStrategy.RandomTimeBased::class -> {
                    instruction.readWindowBucket(table)
                }
                BucketSamplingStrategy.Buffered::class -> {
                    instruction.readFloatBucket(table)
                }
                else -> {
                    null
                }
            }
            return "bucketId: $bucketId; frequencyType: $frequencyType; frequency: $frequency"
        }

        /**
         * Writes each key on its own line, one level deeper than the instruction and numbered from
         * 1; indent 1 and a key "a" mapped to true give a newline, four spaces and "1 Passed(a)".
         */
        fun appendFlags(
            builder: StringBuilder,
            indent: Int,
            seenKeys: Map<String, Boolean>
        ) {
            seenKeys.entries.forEachIndexed { index, (key, seen) ->
                builder.appendLine()
                builder.append("  ".repeat(indent + 1))
                builder.append(index + 1)
                builder.append(" ")
                builder.append(
                    if (seen) {
                        "Passed"
                    } else {
                        "Failed"
                    }
                )
                builder.append("($key)")
            }
        }
    }
