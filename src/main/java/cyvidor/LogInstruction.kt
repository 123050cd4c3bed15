/*
 * Implements a Log rule: execute reads a bucket id and three operand values, returns True at once
 * if the bucket exists, and hands the reporting to a background IO coroutine. That coroutine picks
 * a user, builds the report fields from a bit mask and calls createLog. createLog decrements the
 * bucket's sampling counter, saves the bucket and sends a CodeLogEvent if the API accepts it.
 * Because the coroutine runs after execute returns, the True result never reflects whether logging
 * succeeded.
 */
package cyvidor

import kotlinx.coroutines.Deferred
import org.json.JSONException
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig

class LogInstruction @Throws(ConfigException::class) constructor(
    operands: List<UInt>,
    private val bucketHandler: ItemStore,
    private val lazyDao: Lazy<Deferred<TtpUser?>>?,
    private val cachedLog: TtpUser?,
    private val config: GeneralConfig,
    private val orbuCodeConfig: OrbuCodeConfig,
    private val eventRepository: TtpApi = InitializerProvider.getInstance().networkStore.createCryptoSession()
) : Instruction(RuleType.Log, operands) {


    @Throws(JSONException::class, ConfigException::class)
    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {

        // The id is lowercased and trimmed, so "  Foo " and "foo" name the same bucket; an unknown
        // bucket returns False without reading the remaining operands.
        val bucketId: String = runner.readString().lowercase().trim()

        if (bucketHandler.contains(bucketId).not()) {
            return ComparisonResult.False
        }

        // At least five operands are needed; indices 2 to 4 hold the reason code, the report mask
        // and the request-parameter mask.
        val reasonCode = runner.readOperandAsInt(operands[2])
        val reportBitMask = runner.readOperandAsInt(operands[3])
        val requestParamMask = runner.readOperandAsInt(operands[4])

        val mergedRequestBody = RequestParam.buildParams(
            RequestParam.filterByMask(requestParamMask),
            context.request
        )

        CoroutinesManager.launchGlobalCoroutineIO {
            var user: TtpUser? = null

            // The cached user takes precedence; otherwise the first access of lazyDao.value runs
            // its initializer, and a null lazyDao leaves the user null.
            if (this@LogInstruction.cachedLog != null) {
                user = this@LogInstruction.cachedLog
            } else {
                // Resolved before the report is built
                user = lazyDao?.value?.await()
            }

            // Null field values are dropped so that the non-null assertion in mapValues cannot
            // fail.
            val fields = ReportField.buildReport(
                ReportField.fromMask(reportBitMask),
                user,
                config,
                orbuCodeConfig
            ).filterValues { it != null }.mapValues { it.value!! }

            createLog(
                bucketId,
                reasonCode,
                fields,
                mergedRequestBody,
                context.requestKind
            )
        }
        return ComparisonResult.True
    }

    private suspend fun createLog(bucketId: String, reasonCode: Int,
                          fields: Map<String, String>, mergedRequestBody: Map<String, String>, requestContext: String) {
        try {
            // A bucket removed since the check in execute silently ends logging.
            val bucket = bucketHandler.getItem(bucketId) ?: return
            when (val value = bucket.frequency) {
                is BucketSamplingStrategy.RandomTimeBased -> value.remainingSamples--
                else -> Unit
            }
            bucketHandler.save(bucket)

            when (val burstCount = bucket.frequency) {
                is BucketSamplingStrategy.BurstCount -> {
                    burstCount.count = burstCount.count.minus(1)
                }
                else -> Unit
            }
            bucketHandler.save(bucket)


            CodeLogEvent(
                eventMetadata = CodeLogEvent.Metadata(
                    bucketId, bucket.id, bucket.frequency.type,
                    reasonCode, requestContext, fields, mergedRequestBody
                )
            ).also { event ->
                if (eventRepository.canSave(event))
                    eventRepository.save(event)
            }
        } catch (e: Throwable) {
            // Failures while logging are ignored
        }
    }
}
