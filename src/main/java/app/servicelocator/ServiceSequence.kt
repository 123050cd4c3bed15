package app.servicelocator

/**
 * The services ServiceLocator holds for one interface, in index order. Each index is read with
 * getInstance and, while its slot is still empty, made with insertInstance, which fills it; the
 * sequence ends at the first index that yields nothing. It is its own iterator, so it is walked
 * once (loadFirst constrains it so).
 */
class ServiceSequence<T>(
    private val clazz: Class<T>,
    private val interfaceName: String,
) : Sequence<T>, Iterator<T> {
    private var index = 0
    private var pending: Any? = null

    override fun iterator(): Iterator<T> = this

    override fun hasNext(): Boolean {
        if (pending == null) {
            // The empty slot is checked again and filled under the interface's lock, so callers
            // racing for it all get the one instance made for it.
            pending = ServiceLocator.getInstance(clazz, index)
                ?: synchronized(clazz) {
                    ServiceLocator.getInstance(clazz, index)
                        ?: ServiceLocator.insertInstance(interfaceName, index, clazz)
                }
                ?: return false
            index++
        }
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException("no more $interfaceName services")
        val service = pending as T
        pending = null
        return service
    }
}
