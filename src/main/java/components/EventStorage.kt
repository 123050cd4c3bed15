package components

import contracts.EventStorageApi
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The IAP event storage AppServices creates. */
class EventStorage : EventStorageApi {
    /** Runs the IAP trade requests one after another, off the caller's thread. */
    @JvmField
    val executor: Executor = Executors.newSingleThreadExecutor()
}
