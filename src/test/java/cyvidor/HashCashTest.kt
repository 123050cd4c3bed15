package cyvidor

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The proof-of-work stamp answered to a server challenge: its digest carries the asked number of
 * leading zero bits; a bad challenge is refused with the failure named.
 */
@RunWith(RobolectricTestRunner::class)
class HashCashTest {
    private val token = "t".repeat(64)

    private fun challenge(bits: Int = 12, token: String = this.token, date: Date = Date()) =
        ChallengeData(ProofOfWorkType.HashCash, 1, token, date, bits, mapOf("a" to listOf("1", "2"), "b" to emptyList()))

    private fun failureOf(data: ChallengeData): ChallengeFailure = try {
        runBlocking { HashCashGenerator(SecureRandom()).fetch(data) }
        fail("challenge accepted")
        throw AssertionError()
    } catch (e: SuspendStringSource.SourceError) {
        e.source
    }

    @Test
    fun stampDigestStartsWithTheAskedZeroBits() {
        val generator = HashCashGenerator(SecureRandom())
        val stamp = runBlocking { generator.fetch(challenge()) }
        val fields = stamp.split(":")
        assertEquals(listOf("1", "12"), fields.take(2))
        assertEquals(listOf(token, "a=1,2;b"), fields.subList(3, 5))
        assertEquals(4, fields[5].length)
        val digest = MessageDigest.getInstance("SHA-256").digest(stamp.toByteArray())
        assertTrue(generator.totalLeadingZeroBits(digest) >= 12)
    }

    @Test
    fun badChallengesAreRefused() {
        assertEquals(ChallengeFailure.MalformedResource, failureOf(challenge(token = "t:" + "t".repeat(62))))
        assertEquals(ChallengeFailure.UnsupportedHashLength, failureOf(challenge(bits = 41)))
        assertEquals(ChallengeFailure.InvalidServerDate, failureOf(challenge(date = Date(System.currentTimeMillis() - 49L * 3600 * 1000))))
    }
}
