package cyvidor

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Converter
import retrofit2.Retrofit
import ttp.orbu.sdk.app.framework.network.request.challenge.ChallengeResponse
import ttp.orbu.sdk.network.model.ConfigurationResponse
import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody
import ttp.orbu.sdk.network.request.toJSONObject

/**
 * The JSON mapping the SDK's services need in these tests (the app's own converter is set up by
 * the SDK's service factory): config artefacts and challenges in, log bodies out.
 */
class TestJsonConverter : Converter.Factory() {
    override fun responseBodyConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit) =
        when (type) {
            ConfigurationResponse::class.java -> Converter<ResponseBody, ConfigurationResponse> {
                val json = JSONObject(it.string())
                ConfigurationResponse(json.getString("payload"), json.getString("type"), json.getInt("version"), json.getString("signature"))
            }
            ChallengeResponse::class.java -> Converter<ResponseBody, ChallengeResponse> {
                ChallengeResponse(JSONObject(it.string()).getString("challengeId"))
            }
            else -> null
        }

    override fun requestBodyConverter(
        type: Type, parameterAnnotations: Array<out Annotation>, methodAnnotations: Array<out Annotation>, retrofit: Retrofit,
    ) = if (type == APIPutLogsDetailsBody::class.java) Converter<APIPutLogsDetailsBody, RequestBody> {
        it.toJSONObject().toString().toRequestBody("application/json".toMediaType())
    } else null
}

fun retrofitFor(server: LocalHttpServer): Retrofit = Retrofit.Builder().baseUrl(server.url)
    .addConverterFactory(TestJsonConverter()).build()
