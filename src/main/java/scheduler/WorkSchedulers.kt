package scheduler

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/** The schedulers background work subscribes on. */
object WorkSchedulers {
    val io: Scheduler
        get() = Schedulers.io()
}
