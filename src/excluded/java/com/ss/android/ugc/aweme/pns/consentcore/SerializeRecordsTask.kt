package com.ss.android.ugc.aweme.pns.consentcore

import com.google.gson.Gson
import app.consent2.ConsentStatusRecord
import tasks.Task2
import java.util.concurrent.Callable

class SerializeRecordsTask(val records: List<ConsentStatusRecord>): Callable<Any> {

  override fun call(): Any {
    val result = runCatching { Gson().toJson(records) }
    result.onSuccess {
      Task2.forResult(result.getOrNull())
    }
    result.onFailure {
      Task2.forResult("")
    }
    // Callers get the Result itself; a Gson failure is kept in it rather than thrown.
    return result
  }
}
