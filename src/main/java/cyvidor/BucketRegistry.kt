/*
 * Keeps buckets by dotted id in a concurrent map and answers lookups from the nearest stored
 * ancestor id.
 */
package cyvidor

import java.util.concurrent.ConcurrentHashMap

class BucketRegistry : ItemStore {
    private val buckets = ConcurrentHashMap<String, Bucket>()
    /**
     * An id already present keeps its stored object and only takes the new frequency, while an
     * unknown id stores the given bucket.
     */
    override fun save(bucket: Bucket) =
        buckets[bucket.id]?.let { it.frequency = bucket.frequency } ?: Unit.also { 
            buckets[bucket.id] = bucket 
        }
    
    override fun contains(bucketId: String): Boolean = getItem(bucketId)?.frequency?.shouldSample() ?: false
    
    override fun getItem(bucketId: String): Bucket? {
        var key = bucketId
        // One trailing dot segment is dropped per pass, so "a.b.c" tries "a.b.c", "a.b" and then
        // "a" before returning null.
        while (key.isNotEmpty()) {
            buckets[key]?.let { return it }
            key = key.substringBeforeLast('.', "")
        }
        return null
    }
}
