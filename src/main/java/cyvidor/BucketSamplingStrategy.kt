/*
 * Models whether a bucket should take a sample: each subclass passes an integer type code to the
 * base class and overrides shouldSample, which is false unless overridden. NeverSample,
 * AlwaysSample, RandomProbability and Buffered depend only on their parameters, while
 * RandomTimeBased, BurstCount and BurstTime keep mutable state. shouldSample reads their counters
 * but never lowers them; decrementRemaining and decrementCount do that. TypeResolver maps a type
 * code back to its class.
 */
package cyvidor

import java.security.SecureRandom

import kotlin.reflect.KClass

sealed class BucketSamplingStrategy(val type: Int) {
    open fun shouldSample(): Boolean = false

    companion object TypeResolver {
        /**
         * Returns the class whose constructor passes the same code to the base class, so 3 gives
         * RandomProbability; any code outside 1 to 7 gives null.
         */
        fun classForType(type: Int): KClass<out BucketSamplingStrategy>? {
            return when (type) {
                1 -> NeverSample::class
                2 -> AlwaysSample::class
                3 -> RandomProbability::class
                4 -> RandomTimeBased::class
                5 -> BurstCount::class
                6 -> BurstTime::class
                7 -> Buffered::class
                else -> null
            }
        }
    }

    object NeverSample : BucketSamplingStrategy(1)

    object AlwaysSample : BucketSamplingStrategy(2) {
        override fun shouldSample(): Boolean = true
    }

    data class RandomProbability(val probability: Float) : BucketSamplingStrategy(3) {
        override fun shouldSample(): Boolean {
            // nextFloat yields a value in [0, 1), so a probability of 1 or more samples on every
            // call and a negative one never does.
            return SecureRandom().nextFloat() <= probability
        }

        override fun toString(): String = "Random(probability=$probability)"
    }

    data class RandomTimeBased(
        val periodTimeOffsetMillis: Long,
        val periodDurationMillis: Long,
        val periodProbability: Float,
        val sampleCountSize: Int,
    ) : BucketSamplingStrategy(4) {
        /**
         * Fixed at construction, so the window opens periodTimeOffsetMillis after the object is
         * created.
         */
        private var windowStartMillis: Long = WallClock.INSTANCE.currentTimeMillis() + periodTimeOffsetMillis

        var remainingSamples: Int = sampleCountSize

        private var lastPeriodStart: Long = windowStartMillis
        private var currentProbability: Float = periodProbability

        private fun alignToPeriod(timestamp: Long): Long {
            val startOffset = timestamp - windowStartMillis
            val periodLength = periodDurationMillis + periodTimeOffsetMillis
            // Rounds the timestamp down to the start of its period, counting from
            // windowStartMillis in steps of duration plus offset; with start 1000, duration 500
            // and offset 200, a timestamp of 2500 gives 1000 + 700 * 2 = 2400.
            return windowStartMillis + periodLength * (startOffset / periodLength)
        }

        override fun shouldSample(): Boolean {
            val now = WallClock.INSTANCE.currentTimeMillis()
            if (now < windowStartMillis) {
                // Current time is earlier than the chunked sampling window
                return false
            } else {
                val timeToPeriod = alignToPeriod(now)

                // Reset the sample count and probability when a new period has started
                if (timeToPeriod > lastPeriodStart) {
                    remainingSamples = sampleCountSize
                    lastPeriodStart = timeToPeriod
                    currentProbability = periodProbability
                }
                // The roll result replaces currentProbability with 1 or -1, so after a failed roll
                // every later roll in the period fails and after a success every later roll
                // succeeds, until a new period restores periodProbability.
                currentProbability = if (rollProbability()) 1f else -1f

                // Continuing the example, 2500 lies within 2400 to 2900, so it samples if samples
                // remain and the roll held.
                return isInPeriod(timeToPeriod) &&
                    remainingSamples > 0 &&
                    currentProbability == 1f
            }
        }

        private fun isInPeriod(periodStart: Long): Boolean {
            val periodEnd = periodStart + periodDurationMillis
            val now = WallClock.INSTANCE.currentTimeMillis()
            return periodStart <= now && now <= periodEnd
        }

        fun decrementRemaining() {
            remainingSamples--
        }

        fun rollProbability(): Boolean {
            return SecureRandom().nextFloat() <= currentProbability
        }
    }

    data class BurstCount(var count: Int) : BucketSamplingStrategy(5) {
        override fun shouldSample(): Boolean = count > 0

        fun decrementCount() {
            count--
        }

        override fun toString(): String = "BurstCount(sampleCountSize=$count)"
    }

    data class BurstTime(var durationMillis: Long) : BucketSamplingStrategy(6) {
        /**
         * Computed once at construction, so later changes to durationMillis do not move the end
         * time.
         */
        private val endTimeMillis: Long = WallClock.INSTANCE.currentTimeMillis() + durationMillis

        override fun shouldSample(): Boolean {
            return WallClock.INSTANCE.currentTimeMillis() <= endTimeMillis
        }
    }

    data class Buffered(val probability: Float) : BucketSamplingStrategy(7) {
        override fun shouldSample(): Boolean {
            return SecureRandom().nextFloat() <= probability
        }
    }
}
