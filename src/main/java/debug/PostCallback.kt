package debug

import com.bytedance.retrofit2.Call
import com.bytedance.retrofit2.Callback
import com.bytedance.retrofit2.SsResponse

/** Hands a posted request's outcome to its [DebugResponseListener]. */
class PostCallback(private val listener: DebugResponseListener) : Callback<String> {
    override fun onResponse(call: Call<String>, response: SsResponse<String>) {
        listener.onResponse(response.raw.status in 200..299)
    }

    override fun onFailure(call: Call<String>, t: Throwable) {
        listener.onResponse(false)
    }
}
