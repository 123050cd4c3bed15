package app.edu.biz.common.util.callback

/**
 * Tells the registered listeners that the selected subject changed.
 */
object SubjectChangeNotifier {
    private val listeners = mutableListOf<() -> Unit>()

    fun register(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun notifyChange() {
        listeners.toList().forEach { it() }
    }
}
