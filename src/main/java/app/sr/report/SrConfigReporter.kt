package app.sr.report

/** Runs [task] when it is run, whether at once or from a deferred queue. */
class SrConfigReporter(private val task: NamedTask) : Runnable {
    override fun run() = task.runnable.run()
}
