package cyvidor

import android.util.Base64
import kotlinx.coroutines.Deferred
import org.json.JSONArray
import org.json.JSONObject
import ttp.orbu.sdk.configuration.model.GeneralConfig
import ttp.orbu.sdk.configuration.model.OrbuCodeConfig
import ttp.orbu.sdk.requestvalidator.Request

/**
 * Sample rule (written for the rule factory's calls; the first commit lacks it): when the bucket
 * named by operand 1 samples, the requests in the sample buffer are sent as one sample event, and
 * the rule answers True; a bucket that does not sample gives False. Operand 2 is the bitmask of
 * report fields, operand 3 that of request params. Report fields need both configs (the newer
 * form); the client identifier comes from dataStore, else from lazyUser.
 */
class SampleInstruction(
    operands: List<UInt>,
    private val bucketHandler: ItemStore,
    private val api: TtpApi = InitializerProvider.getInstance().networkStore.createCryptoSession(),
    private val lazyUser: Lazy<Deferred<TtpUser?>>? = null,
    private val sampleBuffer: ObservableList<Request>,
    private val dataStore: DataStore? = null,
    private val config: GeneralConfig? = null,
    private val orbuCodeConfig: OrbuCodeConfig? = null,
) : Instruction(RuleType.Sample, operands) {

    override fun execute(runner: BinaryReader, context: RequestContext): ComparisonResult {
        val bucketId = runner.readString().lowercase().trim()
        if (!bucketHandler.contains(bucketId)) {
            return ComparisonResult.False
        }
        val reportBitMask = runner.readOperandAsInt(operands[2])
        val requestParamMask = runner.readOperandAsInt(operands[3])
        // Taken now: the buffer goes on filling while the event is built.
        val requests = sampleBuffer.items.toList()

        CoroutinesManager.launchGlobalCoroutineIO {
            runCatching {
                val bucket = bucketHandler.getItem(bucketId) ?: return@runCatching
                when (val frequency = bucket.frequency) {
                    is BucketSamplingStrategy.RandomTimeBased -> frequency.decrementRemaining()
                    is BucketSamplingStrategy.BurstCount -> frequency.decrementCount()
                    else -> Unit
                }
                bucketHandler.save(bucket)

                val user = dataStore?.getLatest() ?: lazyUser?.value?.await()
                val fields = if (config != null && orbuCodeConfig != null) {
                    ReportField.buildReport(ReportField.fromMask(reportBitMask), user, config, orbuCodeConfig)
                } else {
                    emptyMap()
                }
                val data = JSONArray(requests.map { JSONObject(it.type) }).toString()
                val event = SampleEvent(
                    metadata = SampleEvent.Metadata(
                        bucketId = bucketId,
                        actualBucketId = bucket.id,
                        frequencyId = bucket.frequency.type,
                        startTime = context.startTime,
                        requestType = context.requestKind,
                        requestMetadata = RequestParam.buildParams(RequestParam.filterByMask(requestParamMask), context.request),
                        data = Base64.encodeToString(data.toByteArray(), Base64.NO_WRAP),
                        clientIdentifier = user?.clientIdentifier ?: "",
                        genericPayloadItems = fields.filterValues { it != null }.mapValues { it.value!! },
                    )
                )
                if (api.canSave(event)) {
                    api.save(event)
                }
            }
        }
        return ComparisonResult.True
    }
}
