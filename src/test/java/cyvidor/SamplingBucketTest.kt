package cyvidor

import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Sampling buckets: a dotted id falls back to its parents, and saving again only changes the
 * frequency.
 */
class SamplingBucketTest {
    @Test
    fun dottedIdsSampleByTheirNearestSavedParent() {
        val registry = BucketRegistry()
        val parent = Bucket("net", BucketSamplingStrategy.AlwaysSample)
        registry.save(parent)
        registry.save(Bucket("net.login", BucketSamplingStrategy.NeverSample))

        assertTrue(registry.contains("net.upload.photo"))
        assertFalse(registry.contains("net.login.sms"))
        assertFalse(registry.contains("web"))
        assertFalse(registry.contains(""))

        // a second save of "net" keeps the stored bucket and takes the new frequency
        registry.save(Bucket("net", BucketSamplingStrategy.NeverSample))
        assertSame(parent, registry.getItem("net.upload"))
        assertFalse(registry.contains("net.upload.photo"))
    }
}
