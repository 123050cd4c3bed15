/*
 * Converts upload records to JSON inside a task and returns either the string or the thrown error
 * as a Result for UploadResponseHandler.
 */
package com.ss.android.ugc.aweme.pns.consentcore

import com.google.gson.Gson
import bolts.Task
import com.ss.android.ugc.aweme.pns.consentapi.data.ConsentRecordRequestBody
import java.util.concurrent.Callable

class SerializeRecordsTask(val records: List<ConsentRecordRequestBody>): Callable<Result<String>> {

  override fun call(): Result<String> {
    val result = runCatching { Gson().toJson(records) }
    result.onSuccess {
      Task.forResult(result.getOrNull())
    }
    result.onFailure {
      Task.forResult("")
    }
    // UploadResponseHandler treats a failed result like an empty string.
    return result
  }
}
