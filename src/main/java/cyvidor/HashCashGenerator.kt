/*
 * Builds a hashcash-style proof-of-work string from server challenge data. fetch checks the
 * challenge fields and puts together a colon-separated body, and findNonce then searches for a hex
 * counter whose digest over body plus counter has enough leading zero bits. totalLeadingZeroBits
 * and leadingZeroBits count those bits, while formatExtension and randomPrefix fill two of the
 * body fields. The shared random source seeds both the prefix and the counter's start value.
 */
package cyvidor

import android.util.Base64
import java.security.SecureRandom
import java.util.Date

class HashCashGenerator(
    @JvmField val random: SecureRandom,
): SuspendStringSource {
    @JvmField val tag = HashCashGenerator::class.simpleName

    /**
     * Every failure leaves as a SourceError: errors raised here keep their ChallengeFailure, and
     * anything else becomes UnknownError carrying the original message.
     */
    override suspend fun fetch(challengeData: ChallengeData): String = try {
        val startTime = ProfilingPerfUtils.getInstance().startTimer()

        val bits = challengeData.requestedLeadingZeros
            ?: throw SuspendStringSource.SourceError.UnknownSourceError(
                ChallengeFailure.ChallengeDataCannotBeNull, "Bits cannot be null"
            )
        val token = challengeData.token
            ?: throw SuspendStringSource.SourceError.UnknownSourceError(
                ChallengeFailure.ChallengeDataCannotBeNull, "Token cannot be null"
            )
        // An empty extension map is accepted and gives an empty field, so two colons appear back
        // to back between the token and the prefix.
        val extension = challengeData.extension
            ?: throw SuspendStringSource.SourceError.UnknownSourceError(
                ChallengeFailure.ChallengeDataCannotBeNull, "Extension can be empty but not null"
            )
        val date = challengeData.serverTimestamp
            ?: throw SuspendStringSource.SourceError.UnknownSourceError(
                ChallengeFailure.ChallengeDataCannotBeNull, "Server date cannot be null"
            )

        // The date is checked before any formatting or hashing, so a stale challenge never reaches
        // findNonce.
        checkServerDate(date)
        val formattedDate = date.formatCompact()

        // Bounds the search; with 0 bits the first nonce tried always passes.
        if (bits < 0 || bits > 40) {
            throw SuspendStringSource.SourceError.UnknownSourceError(ChallengeFailure.UnsupportedHashLength)
        }
        // The token must be exactly 64 characters with no ':', since a colon would shift the
        // body's colon-separated fields.
        if (token.isEmpty() || ':' in token || token.length != 64) {
            throw SuspendStringSource.SourceError.UnknownSourceError(ChallengeFailure.MalformedResource)
        }

        val hashCashBody =
            "1:$bits:$formattedDate:$token:${formatExtension(extension)}:${randomPrefix()}:"
        val suffix = findNonce(bits, hashCashBody)
        // Timing is recorded only on success, because a throw jumps straight to the catch.
        ProfilingPerfUtils.getInstance().recordTiming(
            "$tag.resolve $hashCashBody", startTime, true, tag
        )
        "$hashCashBody$suffix"
    } catch (error: Throwable) {
        SdkLogger.loge("Generating HashCash headers string failed", tag, error)
        throw when (error) {
            is SuspendStringSource.SourceError -> error
            else -> SuspendStringSource.SourceError.UnknownSourceError(ChallengeFailure.UnknownError, error.message)
        }
    }

    fun randomPrefix(): String {
        // Four bytes encode to eight Base64 characters ending in "==", so the first four
        // characters hold 24 random bits and never contain ':'.
        val prefixBytesArray = ByteArray(4)
        random.nextBytes(prefixBytesArray)
        return Base64.encodeToString(prefixBytesArray, Base64.NO_WRAP)
            .substring(0, 4)
    }

    /**
     * Starts a counter at a random value and increments it until the digest of
     * [hashCashBody] followed by the counter in hex has at least [bits] leading zero bits
     */
    fun findNonce(bits: Int, hashCashBody: String = ""): String {
        // The counter starts from four random bytes read as an unsigned 32-bit value. For example,
        // 00 01 02 FF gives 0x102FF, and because the counter is incremented before each try, the
        // first nonce is "10300".
        val randomBytes = ByteArray(4)
        random.nextBytes(randomBytes)

        var i = 0L
        randomBytes.forEach { byte ->
            i = (i shl 8) + byte.toUByte().toLong()
        }

        while (true) {
            i += 1
            val nonce = i.toString(16)
            val hashedBits = totalLeadingZeroBits(
                digestBytes("$hashCashBody$nonce".toByteArray())
            )
            // After fetch's range check, bits is between 0 and 40, so the unsigned compare gives
            // the same result as a signed one.
            if (hashedBits.toUInt() >= bits.toUInt()) return nonce
        }
    }

    fun checkServerDate(date: Date) {
        val now = System.currentTimeMillis()
        // Both times are cut to whole seconds. A date in the future gives a negative interval and
        // passes.
        val timeInterval = (now / 1000) - date.time / 1000
        if (timeInterval > 172800L /*seconds*/) {
            throw SuspendStringSource.SourceError.UnknownSourceError(
                ChallengeFailure.InvalidServerDate,
                "Invalid used time interval   $timeInterval > 172800"
            )
        }
    }

    /**
     * Counts zero bits from the front and stops at the first non-zero byte, so 00 00 1F gives 8 +
     * 8 + 3 = 19.
     */
    fun totalLeadingZeroBits(digest: ByteArray): Int {
        var total = 0
        for (byte in digest) {
            val bits = leadingZeroBits(byte)
            total += bits
            if (bits != 8) {
                break
            }
        }
        return total
    }

    fun leadingZeroBits(byte: Byte): Int {
        // The unsigned conversion keeps 0x80 to 0xFF from turning negative, so those bytes count
        // as 0.
        val value = byte.toUByte().toInt()
        if (value == 0) return 8
        // Each range spans one power of two; for example, 31 falls in 16..31 and gives 3.
        return when (value) {
            in 1..1 -> 7
            in 2..3 -> 6
            in 4..7 -> 5
            in 8..15 -> 4
            in 16..31 -> 3
            in 32..63 -> 2
            in 64..127 -> 1
            else -> 0
        }
    }

    /**
     * Joins the extension entries as `key=value1,value2`, separated by ';'
     */
    fun formatExtension(extension: Map<String, List<String>>): String {
        // {a=[1,2], b=[]} becomes "a=1,2;b", because a key with no values omits the '='.
        val buffer = StringBuilder()
        for ((key, values) in extension) {
            // A key containing ':', ';' or '=' would break the field, entry or key-value
            // splitting, so it is rejected.
            if (':' in key || ';' in key || '=' in key) {
                throw SuspendStringSource.SourceError.UnknownSourceError(ChallengeFailure.MalformedExtension)
            }
            buffer.append(key)

            if (values.isNotEmpty()) {
                buffer.append('=')
                buffer.append(values.joinToString(","))
            }

            buffer.append(';')
        }
        // Drops the trailing ';'. An empty map returns an empty string.
        return if (buffer.isNotEmpty()) {
            buffer.substring(0, buffer.length - 1)
        } else {
            buffer.toString()
        }
    }
}
