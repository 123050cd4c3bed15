/*
 * Decodes a packed 32-bit rule into a left value type, an operator, a right value type and option
 * flags, then evaluates pairs of runtime values against that rule and returns a ComparisonResult.
 * compareValues normalizes both inputs and dispatches on their runtime kinds to helpers for null,
 * boolean, number, string, list equality and list membership. Each helper answers only for the
 * operators it handles and returns Undefined for the rest. String helpers first apply the option
 * flags, which can replace the left value with its SHA-256 hex and force case-insensitive
 * matching. For OrderedCompareTo, strings go to compareVersions, which rewrites -TC/-RC suffixes,
 * parses dot-separated integers, zero-pads and compares part by part; the companion encode builds
 * the same integer layout the constructor reads.
 */
package cyvidor

import java.security.MessageDigest
import java.util.EnumSet

class Comparison {
    /**
     * The three type fields are assigned once, by the constructor, and are read by the dispatch
     * helpers on every comparison.
     */
    lateinit var leftType: ValueType
    lateinit var testType: ConditionOperator
    lateinit var rightType: ValueType
    /**
     * Read only through processOptions and processListOptions, which turn these flags into a
     * hashed value and a case-insensitivity switch.
     */
    private lateinit var optionsSet: EnumSet<Option>

    // The encoded value packs left type, test type, right type and option bits, one byte each
    constructor(encoded: Int) {
        measureBlock("Comparison.init") {
            // The mask is written as 0xFF000000.toInt() because the bare literal is a Long, and
            // ushr avoids sign extension so a top byte of 0x80 or more still gives a positive
            // code. With encoded 0x01020300, the codes are left 1, test 2, right 3 and options 0;
            // an unknown code aborts construction with ConfigException.
            leftType = ((encoded and 0xFF000000.toInt()) ushr 24).let { code ->
                ValueType.fromCode(code)
                    ?: throw ConfigException("Unexpected DataType value [$code] for left type")
            }

            testType = ((encoded and 0x00FF0000) ushr 16).let { code ->
                ConditionOperator.fromCode(code)
                    ?: throw ConfigException("Unexpected TestType value [$code]")
            }

            rightType = ((encoded and 0x0000FF00) ushr 8).let { code ->
                ValueType.fromCode(code)
                    ?: throw ConfigException("Unexpected DataType value [$code] for right type")
            }

            // The low byte holds only option bits, so up to eight flags can be carried.
            optionsSet = Option.fromBitmask(encoded and 0x000000FF)
        }
    }

// Normalize Values
    private fun normalizeValue(value: Any?): Any? {
        // Null becomes the ValueType.Null sentinel, so the dispatch can test it with ==. Short and
        // Byte widen to Int and Double narrows to Float, so a Double 1.5 is later compared as
        // Float 1.5; other Number kinds such as Long pass through and reach no numeric branch.
        return when (value) {
            null        -> ValueType.Null
            is Short    -> value.toInt()
            is Byte    -> value.toInt()
            is Double   -> value.toFloat()
            else        -> value
        }
    }

    /**
     * Only the left list of a list-to-list comparison goes through here, so right-hand lists must
     * already hold Int or Float elements.
     */
    private fun normalizeList(list: List<*>): List<*> {
        if (list.isEmpty()) return list

        // Conversion happens only when every element is a Number: any Float or Double turns all of
        // them into Float ([1, 2.5] becomes [1.0f, 2.5f]), otherwise any Short or Byte turns all
        // of them into Int.
        if (list.all { it is Number }) {
            return when {
                list.any { it is Double || it is Float } -> list.map { (it as Number).toFloat() }
                list.any { it is Short || it is Byte } -> list.map { (it as Number).toInt() }
                else -> list
            }
        }

        return list
    }

// Infer Types
    private fun inferElementType(listType: ValueType, list: List<*>): ValueType {
        // Only the first element is inspected. An empty list keeps the declared listType, and
        // String elements also fall back to it, so string arrays rely on leftType being
        // ArrayOfStrings.
        val elementType = list.firstOrNull() ?: return listType

        return when (elementType) {
            is Boolean -> ValueType.ArrayOfBooleans
            is Int -> ValueType.ArrayOfInt32s
            is Float, is Double -> ValueType.ArrayOfFloats
            else -> listType
        }
    }

//Versions
    fun compareVersions(version1: String, version2: String): ComparisonResult {
        // Versions that contain a listed suffix but have fewer than four dot parts never reach
        // parsing.
        if (!isVersionAllowed(version1) || !isVersionAllowed(version2)) {
            return ComparisonResult.Undefined
        }

        val normalized1: String
        var normalized2: String

        when {
            // When both sides carry the same suffix kind, it becomes a fresh numeric part, e.g.
            // "1.2-TC3" becomes "1.2.03", which parses to [1, 2, 3].
            version1.contains("-TC", ignoreCase = true) && version2.contains("-TC", ignoreCase = true) -> {
                normalized1 = version1.replace("-TC", ".0", ignoreCase = true)
                normalized2 = version2.replace("-TC", ".0", ignoreCase = true)
            }
            version1.contains("-RC", ignoreCase = true) && version2.contains("-RC", ignoreCase = true) -> {
                normalized1 = version1.replace("-RC", ".0", ignoreCase = true)
                normalized2 = version2.replace("-RC", ".0", ignoreCase = true)
            }
            version1.contains("-TC", ignoreCase = true) || version2.contains("-TC", ignoreCase = true) ||
                    version1.contains("-RC", ignoreCase = true) || version2.contains("-RC", ignoreCase = true) -> {
                // Exactly one side is suffixed here, unless the two sides carry different suffix
                // kinds, which yields Undefined.
                when {
                    version1.contains("-RC", ignoreCase = true) || version1.contains("-TC", ignoreCase = true) -> {
                        if (version2.contains("-RC", ignoreCase = true) || version2.contains("-TC", ignoreCase = true)) {
                            return ComparisonResult.Undefined
                        }
                        // The unsuffixed side is expanded by normalizeVersion, e.g. "1.2.3"
                        // becomes "1.2.3.1.0", while the suffixed side only has its suffix turned
                        // into a numeric part.
                        normalized2 = normalizeVersion(version2)
                        normalized1 = version1.replace("-RC", ".0", ignoreCase = true).replace("-TC", ".0", ignoreCase = true)
                        normalized2 = normalized2.replace("-RC", ".0", ignoreCase = true).replace("-TC", ".0", ignoreCase = true)
                    }
                    else -> {
                        normalized1 = normalizeVersion(version1)
                        normalized2 = version2.replace("-RC", ".0", ignoreCase = true).replace("-TC", ".0", ignoreCase = true)
                    }
                }
            }
            else -> {
                // Without any -TC/-RC suffix, both strings are parsed exactly as given.
                normalized1 = version1
                normalized2 = version2
            }
        }

        // A part that is not an integer after trimming, such as "2a" in "1.2a", makes the whole
        // comparison Undefined.
        val parsedVersion1 = parseVersionParts(normalized1) ?: return ComparisonResult.Undefined
        val parsedVersion2 = parseVersionParts(normalized2) ?: return ComparisonResult.Undefined

        // Zero-padding makes trailing zero parts irrelevant: "1.2" and "1.2.0" both become [1, 2,
        // 0] and give OrderedSame.
        val maxLength = maxOf(parsedVersion1.size, parsedVersion2.size)
        val padded1 = padList(parsedVersion1, maxLength, 0)
        val padded2 = padList(parsedVersion2, maxLength, 0)

        return orderingOf(compareVersionParts(padded1, padded2))
    }


// Compare Numbers
    private fun <T : Number> compareNumbers(number1: T, number2: T): ComparisonResult {
        // Only IsEqualTo is answered, using == on the boxed values; the dispatch always passes two
        // values of the same kind, Int or Float.
        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(number1 == number2)
            else -> ComparisonResult.Undefined
        }
    }

    private fun <T : Number> compareNumberLists(list1: List<T>, list2: List<T>): ComparisonResult {
        // List equality is element by element, so order and length both matter: [1, 2] against [2,
        // 1] gives False.
        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(list1 == list2)
            else -> ComparisonResult.Undefined
        }
    }

    private fun containsNumber(number: Number, list: List<Number>): ComparisonResult {
        return when (testType) {
            ConditionOperator.ContainedIn -> fromBoolean(list.contains(number))
            else -> ComparisonResult.Undefined
        }
    }

//Compare Core
    fun compareValues(value1: Any?, value2: Any?): ComparisonResult =
        measureBlock("Comparison.compare") {
            // Normalization must run first, because the when branches below test only Int, Float,
            // Boolean, String, List and the Null sentinel.
            val normalizedValue1 = normalizeValue(value1)
            val normalizedValue2 = normalizeValue(value2)

            try {
                when {
                    // The null test comes first, so a null on either side is settled by
                    // compareNulls whatever the other value is.
                    normalizedValue1 == ValueType.Null || normalizedValue2 == ValueType.Null ->
                        compareNulls(normalizedValue1, normalizedValue2)

                    normalizedValue1 is Boolean && normalizedValue2 is Boolean ->
                        compareEquals(normalizedValue1, normalizedValue2)

                    normalizedValue1 is Int && normalizedValue2 is Int ->
                        compareNumbers(normalizedValue1, normalizedValue2)

                    // Mixed Int and String pairs parse the string, so 5 against "5" under
                    // IsEqualTo gives True. There is no Int-to-Float branch, so 1 against 1.0
                    // falls to the final else as Undefined.
                    normalizedValue1 is Int && normalizedValue2 is String ->
                        compareNumbers(normalizedValue1, normalizedValue2.toInt())

                    normalizedValue1 is String && normalizedValue2 is Int ->
                        compareNumbers(normalizedValue1.toInt(), normalizedValue2)

                    normalizedValue1 is Float && normalizedValue2 is Float ->
                        compareNumbers(normalizedValue1, normalizedValue2)

                    normalizedValue1 is Float && normalizedValue2 is String ->
                        compareNumbers(normalizedValue1, normalizedValue2.toFloat())

                    normalizedValue1 is String && normalizedValue2 is Float ->
                        compareNumbers(normalizedValue1.toFloat(), normalizedValue2)

                    normalizedValue1 is String && normalizedValue2 is String ->
                        compareStrings(normalizedValue1, normalizedValue2)

                    // The element type comes from the normalized left list and falls back to
                    // leftType; rightType is checked inside compareArrays.
                    normalizedValue1 is List<*> && normalizedValue2 is List<*> -> {
                        val list1 = normalizeList(normalizedValue1)
                        val inferredType = inferElementType(leftType, list1)

                        compareArrays(inferredType, list1, normalizedValue2)
                    }

                    // A scalar on the left with a list on the right is treated as a membership
                    // test.
                    normalizedValue2 is List<*> ->
                        compareWithList(normalizedValue1, normalizedValue2)

                    else -> ComparisonResult.Undefined
                }

            } catch (e: NumberFormatException) {
                // Only parse failures from toInt/toFloat are mapped here, e.g. 5 against "five"
                // gives Undefined.
                ComparisonResult.Undefined
            }
        }

    /**
     * Membership needs rightType to match the scalar's kind and every element to be exactly that
     * type. For example, 3 against [1, 2L] with ArrayOfInt32s gives Undefined, because 2L is
     * filtered out and the sizes differ.
     */
    private fun <T> compareWithList(value: Any?, list: List<T>): ComparisonResult {
        return when (value) {
            is Boolean -> {
                if (rightType == ValueType.ArrayOfBooleans) {
                    val boolList = list.filterIsInstance<Boolean>()
                    if (boolList.size != list.size) return ComparisonResult.Undefined
                    containsBoolean(value, boolList)
                } else ComparisonResult.Undefined
            }

            is Int -> {
                if (rightType == ValueType.ArrayOfInt32s) {
                    val intList = list.filterIsInstance<Int>()
                    if (intList.size != list.size) return ComparisonResult.Undefined
                    containsNumber(value, intList)
                } else ComparisonResult.Undefined
            }

            is String -> {
                if (rightType == ValueType.ArrayOfStrings) {
                    val stringList = list.filterIsInstance<String>()
                    if (stringList.size != list.size) return ComparisonResult.Undefined
                    containsString(value, stringList)
                } else ComparisonResult.Undefined
            }

            is Float -> {
                if (rightType == ValueType.ArrayOfFloats) {
                    val floatList = list.filterIsInstance<Float>()
                    if (floatList.size != list.size) return ComparisonResult.Undefined
                    containsNumber(value, floatList)
                } else ComparisonResult.Undefined
            }

            else -> ComparisonResult.Undefined
        }
    }

    /**
     * Both the inferred left type and the declared rightType must name the same array kind. Each
     * list must consist entirely of that element type, otherwise the size checks return Undefined.
     */
    private fun <T> compareArrays(type: ValueType, array1: List<T>, array2: List<T>): ComparisonResult {
        return when {
            type == ValueType.ArrayOfBooleans && rightType == ValueType.ArrayOfBooleans -> {
                val boolList1 = array1.filterIsInstance<Boolean>()
                if (boolList1.size != array1.size) return ComparisonResult.Undefined

                val boolList2 = array2.filterIsInstance<Boolean>()
                if (boolList2.size != array2.size) return ComparisonResult.Undefined

                compareBooleanLists(boolList1, boolList2)
            }

            type == ValueType.ArrayOfInt32s && rightType == ValueType.ArrayOfInt32s -> {
                val intList1 = array1.filterIsInstance<Int>()
                if (intList1.size != array1.size) return ComparisonResult.Undefined

                val intList2 = array2.filterIsInstance<Int>()
                if (intList2.size != array2.size) return ComparisonResult.Undefined

                compareNumberLists(intList1, intList2)
            }

            type == ValueType.ArrayOfFloats && rightType == ValueType.ArrayOfFloats -> {
                val floatList1 = array1.filterIsInstance<Float>()
                if (floatList1.size != array1.size) return ComparisonResult.Undefined

                val floatList2 = array2.filterIsInstance<Float>()
                if (floatList2.size != array2.size) return ComparisonResult.Undefined

                compareNumberLists(floatList1, floatList2)
            }

            type == ValueType.ArrayOfStrings && rightType == ValueType.ArrayOfStrings -> {
                val stringList1 = array1.filterIsInstance<String>()
                if (stringList1.size != array1.size) return ComparisonResult.Undefined

                val stringList2 = array2.filterIsInstance<String>()
                if (stringList2.size != array2.size) return ComparisonResult.Undefined

                compareStringLists(stringList1, stringList2)
            }
            else -> ComparisonResult.Undefined
        }
    }

// Compare Strings
    private fun compareStrings(value: String, comparisonValue: String): ComparisonResult {
        // Options apply only to the left string. With HashConversion the right side must already
        // be a SHA-256 hex digest, and the forced ignoreCase lets upper-case hex match.
        val (processedValue, caseInsensitive) = processOptions(value)

        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(processedValue.equals(comparisonValue, ignoreCase = caseInsensitive))
            ConditionOperator.StartsWith -> {
                // An empty needle counts as a prefix and as a suffix of any string, but Contains
                // treats it as not contained.
                if (comparisonValue.isEmpty()) ComparisonResult.True
                else fromBoolean(processedValue.startsWith(comparisonValue, ignoreCase = caseInsensitive))
            }
            ConditionOperator.EndsWith  -> {
                if (comparisonValue.isEmpty()) ComparisonResult.True
                else fromBoolean(processedValue.endsWith(comparisonValue, ignoreCase = caseInsensitive))
            }
            ConditionOperator.Contains -> {
                if (comparisonValue.isEmpty()) ComparisonResult.False
                else fromBoolean(processedValue.contains(comparisonValue, ignoreCase = caseInsensitive))
            }
            ConditionOperator.OrderedCompareTo -> {
                // Ordering is refused when case-insensitivity is on, which includes every hashed
                // value, or when either side is empty.
                if (caseInsensitive || processedValue.isEmpty() || comparisonValue.isEmpty()) return ComparisonResult.Undefined
                compareVersions(processedValue, comparisonValue)
            }
            ConditionOperator.Matches -> {
                // The right value is the regex pattern and containsMatchIn accepts a match
                // anywhere, so "b" matches "abc"; an invalid pattern gives Undefined.
                if (comparisonValue.isEmpty()) return ComparisonResult.Undefined
                try {
                    val regexOptions = buildSet {
                        if(caseInsensitive) add(RegexOption.IGNORE_CASE)
                    }
                    val regex = Regex(comparisonValue, regexOptions)
                    fromBoolean(regex.containsMatchIn(processedValue))

                } catch (e: Throwable) {
                    ComparisonResult.Undefined
                }
            }
            else -> ComparisonResult.Undefined
        }
    }

    private fun compareStringLists(list1: List<String>, list2: List<String>): ComparisonResult {
        // Under HashConversion each left element is hashed while the right list is used as given.
        val (processedList1, caseInsensitive) = processListOptions(list1)

        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(equalsLists(processedList1, list2, caseInsensitive))
            else -> ComparisonResult.Undefined
        }
    }

    /**
     * With HashConversion, membership compares the hex digest of the left value against the raw
     * list entries.
     */
    private fun containsString(value: String, list: List<String>): ComparisonResult {
        val (processedValue, caseInsensitive) = processOptions(value)
        return when (testType) {
            ConditionOperator.ContainedIn -> {
                fromBoolean(containsValue(list, processedValue, caseInsensitive))
            }
            else -> ComparisonResult.Undefined
        }
    }

// Compare Booleans & Null-s
    private fun compareBooleanLists(list1: List<Boolean>, list2: List<Boolean>): ComparisonResult {
        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(list1 == list2)
            else -> ComparisonResult.Undefined
        }
    }

    private fun containsBoolean(value: Boolean, list: List<Boolean>): ComparisonResult {
        return when (testType) {
            ConditionOperator.ContainedIn -> fromBoolean(list.contains(value))
            else -> ComparisonResult.Undefined
        }
    }

    /**
     * Only the Boolean branch of compareValues uses this method.
     */
    private fun compareEquals(value1: Any?, value2: Any?): ComparisonResult {
        return when (testType) {
            ConditionOperator.IsEqualTo -> fromBoolean(value1 == value2)
            else -> ComparisonResult.Undefined
        }
    }

    private fun compareNulls(value1: Any?, value2: Any?): ComparisonResult {
        // Null handling answers only IsEqualTo: both null gives True, and exactly one null gives
        // False.
        if (testType != ConditionOperator.IsEqualTo) return ComparisonResult.Undefined

        return when {
            value1 == ValueType.Null && value2 == ValueType.Null -> fromBoolean(true)
            value1 == ValueType.Null || value2 == ValueType.Null -> fromBoolean(false)
            else -> ComparisonResult.Undefined
        }
    }

    /**
     * A version is rejected only if it both contains a suffix and splits into fewer than four dot
     * parts.
     */
    private fun isVersionAllowed(version: String): Boolean =
        !SuffixConstants.suffixes.any { suffix ->
            version.contains(suffix, ignoreCase = true) && version.split(".").size < 4
        }

    /**
     * Pads to five parts with "0" and, for inputs of three parts or fewer, sets the fourth to "1",
     * so "1.2" becomes "1.2.0.1.0". Four- or five-part inputs are only padded, and longer ones are
     * left unchanged.
     */
    private fun normalizeVersion(version: String): String {
        val segments = version.split(".")
        val segmentCount = segments.size

        var normalizedSegments = padList(segments, 5, "0")

        if (segmentCount <= 3) normalizedSegments = normalizedSegments.toMutableList().also {
            it[3] = "1"
        }

        return normalizedSegments.joinToString(".")
    }

    // Lowercase hex SHA-256 of the UTF-8 bytes
    private fun String.sha256Hex(): String {
        // Each digest byte is formatted as two lower-case hex digits, so the result is always 64
        // characters long.
        val digest = MessageDigest.getInstance("SHA-256")
        digest.update(toByteArray(Charsets.UTF_8))
        var hex = ""
        for (byte in digest.digest()) {
            hex += "%02x".format(byte)
        }
        return hex
    }

    private fun processListOptions(list: List<String>): Pair<List<String>, Boolean> {
        // HashConversion overrides the CaseInsensitive flag and always turns ignoreCase on.
        var ignoreCase = optionsSet.contains(Option.CaseInsensitive)

        val processedList = when {
            optionsSet.contains(Option.HashConversion) -> {
                ignoreCase = true
                list.map { it.sha256Hex() }
            }
            else -> list
        }

        return processedList to ignoreCase
    }

    private fun processOptions(value: String): Pair<String, Boolean> {
        // Mirrors processListOptions for a single value, so both paths hash and set ignoreCase the
        // same way.
        var ignoreCase = optionsSet.contains(Option.CaseInsensitive)

        val processedValue = when {
            optionsSet.contains(Option.HashConversion) -> {
                ignoreCase = true
                value.sha256Hex()
            }
            else -> value
        }

        return processedValue to ignoreCase
    }

    private fun fromBoolean(value: Boolean): ComparisonResult =
        if (value) ComparisonResult.True else ComparisonResult.False

    /**
     * Maps the sign of a compareTo-style integer onto the three ordering results, e.g. -3 gives
     * OrderedAscending.
     */
    private fun orderingOf(comparisonResult: Int): ComparisonResult =
        when {
            comparisonResult < 0 -> ComparisonResult.OrderedAscending
            comparisonResult > 0 -> ComparisonResult.OrderedDescending
            else -> ComparisonResult.OrderedSame
        }

    /**
     * Dot-separated numeric parts, or null when one part is not a number.
     */
    private fun parseVersionParts(version: String): List<Int>? =
        version.split(".").map { it.trim().toIntOrNull() ?: return null }

    /**
     * Never truncates: a list already at or above size is returned as is.
     */
    private fun <T> padList(list: List<T>, size: Int, padding: T): List<T> =
        if (list.size >= size) list else list + List(size - list.size) { padding }

    /**
     * The first differing part decides; equal lists give 0.
     */
    private fun compareVersionParts(parts1: List<Int>, parts2: List<Int>): Int =
        parts1.zip(parts2).firstOrNull { it.first != it.second }?.let { it.first.compareTo(it.second) } ?: 0

    /**
     * The size check is needed because zip stops at the shorter list and would otherwise accept
     * [a] against [a, b].
     */
    private fun equalsLists(list1: List<String>, list2: List<String>, ignoreCase: Boolean): Boolean =
        list1.size == list2.size && list1.zip(list2).all { it.first.equals(it.second, ignoreCase) }

    private fun containsValue(list: List<String>, value: String, ignoreCase: Boolean): Boolean =
        list.any { it.equals(value, ignoreCase) }

    companion object {
        /**
         * Each code must fit in eight bits to stay within its byte. For example, left 1, test 2
         * and right 3 with no options give 0x01020300, and a left code of 128 or more yields a
         * negative Int, which the constructor still decodes.
         */
        fun encode(
            left: ValueType,
            test: ConditionOperator,
            right: ValueType,
            options: EnumSet<Option> = EnumSet.noneOf(Option::class.java)
        ): Int =
            left.code shl 24 or
                    (test.code shl 16) or
                    (right.code shl 8) or
                    /**
                     * The options bitmask fills the low byte that the constructor passes to
                     * Option.fromBitmask.
                     */
                    options.toBitmask()
    }
}
