package com.ss.android.common.utility.requester

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.ss.android.common.utility.model.GMResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/**
 * A request's answer becomes Ok only with error code 0; another code is a business error with its
 * message, an empty answer a custom error, and a failed call an RPC error with its exception.
 */
class ServerRequesterTest {

    private class Resp(val code: Int, val msg: String?)

    private fun request(answer: (RpcCallback<Resp>) -> Unit): GMResult<Resp, RequestError> = runBlocking {
        ServerRequester.commonReq<String, Resp>({ _, callback -> answer(callback) }, "req", { it.code }, { it.msg })
    }

    @Test
    fun answersBecomeOkOrTheMatchingError() {
        val ok = Resp(0, null)
        assertSame(ok, (request { it.onSuccess(ok) } as GMResult.Ok).data)

        assertEquals(RequestError.BizCode(1003, "quota used up"), (request { it.onSuccess(Resp(1003, "quota used up")) } as GMResult.Err).error)
        assertEquals(RequestError.Custom("data is null", null), (request { it.onSuccess(null) } as GMResult.Err).error)

        val failure = RpcException(500, "timeout", null)
        assertEquals(RequestError.Rpc(failure), (request { it.onError(failure) } as GMResult.Err).error)
    }
}
