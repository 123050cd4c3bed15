/*
 * Turns a bucket-config rule into a stored sampling strategy. execute reads and checks a bucket
 * name, then maps the type id in operands[2] to a strategy class. Each read* helper builds that
 * strategy from operands[3] and up. The result is saved to the ItemStore. Any rejected input
 * returns Undefined before anything is saved.
 */
package cyvidor

import java.util.concurrent.TimeUnit

class BucketConfigRule(
    operands: List<UInt>,
    private val handler: ItemStore
) : Instruction(
    RuleType.BucketConfig, operands
) {
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        val bucketName = runner.readString().lowercase().trim()

        // Names must be word segments joined by single dots, so "cfg.main_1" passes, while "a..b",
        // "a-b" or "" return Undefined.
        if (!bucketName.matches("(\\w+\\.)*(\\w+)".toRegex())) {
            return ComparisonResult.Undefined
        }
        val bucketTypeId = runner.readOperandAsInt(operands[2])
        val bucketClass = BucketSamplingStrategy.classForType(bucketTypeId) ?: return ComparisonResult.Undefined
        // NeverSample and AlwaysSample are shared objects that take no operands, while each other
        // class reads its parameters through a helper.
        val bucket = when (bucketClass) {
            BucketSamplingStrategy.NeverSample::class -> BucketSamplingStrategy.NeverSample
            BucketSamplingStrategy.AlwaysSample::class -> BucketSamplingStrategy.AlwaysSample
            BucketSamplingStrategy.RandomProbability::class -> readRateBucket(runner)
            BucketSamplingStrategy.RandomTimeBased::class -> readWindowBucket(runner)
            BucketSamplingStrategy.BurstCount::class -> readIntBucket(runner)
            BucketSamplingStrategy.BurstTime::class -> readSecondsBucket(runner)
            BucketSamplingStrategy.Buffered::class -> readFloatBucket(runner)
            else -> return ComparisonResult.Undefined
        }

        // The save happens only after the name and type both pass, so a rejected rule leaves the
        // store unchanged.
        handler.save(Bucket(bucketName, bucket))

        return ComparisonResult.True
    }

    fun readFloatBucket(runner: BinaryReader): BucketSamplingStrategy.Buffered {
        val threshold = runner.readOperandAsFloat(operands[3])
        return BucketSamplingStrategy.Buffered(threshold)
    }

    fun readIntBucket(runner: BinaryReader): BucketSamplingStrategy.BurstCount {
        val count = runner.readOperandAsInt(operands[3])
        return BucketSamplingStrategy.BurstCount(count)
    }

    fun readSecondsBucket(runner: BinaryReader): BucketSamplingStrategy.BurstTime {
        val seconds = runner.readOperandAsInt(operands[3]).toLong()
        // The value is given in seconds and stored in milliseconds, so 3 becomes 3000.
        return BucketSamplingStrategy.BurstTime(TimeUnit.SECONDS.toMillis(seconds))
    }

    fun readRateBucket(runner: BinaryReader): BucketSamplingStrategy.RandomProbability {
        val rate = runner.readOperandAsFloat(operands[3])
        return BucketSamplingStrategy.RandomProbability(rate)
    }

    fun readWindowBucket(runner: BinaryReader): BucketSamplingStrategy.RandomTimeBased {
        val rate = runner.readOperandAsFloat(operands[3])
        // upper 16 bits hold the on-time, lower 16 bits the off-time, both in seconds
        val window = runner.readOperandAsInt(operands[4])
        // shr is an arithmetic shift, so the top half is read as signed; 0x000A0005 gives 10 s on
        // (10000 ms).
        val onTime = TimeUnit.SECONDS.toMillis((window shr 16).toLong())
        // toShort keeps the signed low 16 bits, so 0x000A0005 gives 5 s off (5000 ms), and low
        // halves of 0x8000 or more come out negative.
        val offTime = (window.toShort()).let { TimeUnit.SECONDS.toMillis(it.toLong()) }
        val seed = runner.readOperandAsInt(operands[5])
        return BucketSamplingStrategy.RandomTimeBased(onTime, offTime, rate, seed)
    }
}
