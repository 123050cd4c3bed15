/*
 * Runs after records are serialized: non-empty JSON goes to the service's API, and
 * RecordSyncContinuation handles the reply. An empty or failed serialization reports code -2 to
 * the callback instead.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import android.util.Log
import app.consent.ConsentCallback
import bolts.Continuation
import bolts.Task
import com.ss.android.ugc.aweme.pns.consentapi.data.ConsentRecordRequestBody
import java.util.concurrent.Executors

class UploadResponseHandler(
  callback: ConsentCallback?,
  val service: PNSConsentServiceImpl,
  val enterFrom: String,
  val records: List<ConsentRecordRequestBody>
) : Continuation<Result<String>, Any> {

  val callback: ConsentCallback? = callback

  override fun then(task: Task<Result<String>>): Any {
    val rawResult = task.getResult().getOrNull()
    // Both a serialization failure and an empty JSON string become empty here and take the failure
    // branch.
    val resultStr = rawResult ?: ""

    return if (resultStr.isNotEmpty()) {
      // sApi must be assigned by now, or lateinit access throws.
      service.sApi.createConsentRecord(resultStr, "2.7.4.4", "pns_consent_sdk").continueWith(
        RecordSyncContinuation(callback, service, enterFrom, records),
        Executors.newCachedThreadPool()
      )
      Log.d(PNSConsentServiceImpl::class.java.name, "uploadStatus: success}")
    } else {
      callback?.onFailure(-2, "fail to parse records list to json")
      Log.e(service.javaClass.name, "uploadStatus: fail to parse json}")
    }
  }
}
