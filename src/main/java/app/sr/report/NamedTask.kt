/*
 * Pairs a runnable with a name. TaskBuilder.create builds one from the arguments in reversed
 * order.
 */
package app.sr.report

class NamedTask(val name: String, val runnable: Runnable) {
    object TaskBuilder {
        fun create(runnable: Runnable, name: String): NamedTask {
            return NamedTask(name, runnable)
        }
    }

    companion object {
        const val defaultPriority = 0
    }
}
