package cyvidor

import ks0.a_2
import ks0.j_2
import ks0.o_2
import ks0.s_2
import ks0.t_2
import retrofit2.Response
import ttp.orbu.sdk.network.request.APIPutLogsDetailsBody

interface PutLogsApi {
    companion object

    /**
     * The path is filled from apiVersion and appId. logId goes in the query and defaults to
     * "logId1".
     */
    @o_2("{api_version}/apps/{app_id}/logs")
    suspend fun putLogs(
        @j_2 headers: Map<String, String> = emptyMap(),
        @s_2("api_version") apiVersion: String = "v1",
        @s_2("app_id") appId: String,
        @t_2("logId") logId: String = "logId1",
        @a_2 body: APIPutLogsDetailsBody
    ): Response<Unit>
}
