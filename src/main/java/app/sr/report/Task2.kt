package app.sr.report

class Task2(val name: String, val runnable: Runnable) {
    object TaskBuilder {
        /**
         * Argument order is runnable then name, the reverse of the constructor.
         */
        fun create(runnable: Runnable, name: String): Task2 {
            return Task2(name, runnable)
        }
    }

    companion object {
        const val defaultPriority = 0
    }
}
