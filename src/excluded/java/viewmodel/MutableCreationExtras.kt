package viewmodel

/**
 * A CreationExtras whose content can change over time
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) :
    CreationExtras() {
    init {
        // Starts with every entry of initialExtras; set can add or replace entries afterwards.
        this.map.putAll(initialExtras.map)
    }

    operator fun <T> get(key: Key<T>): T? {
        return this.map[key] as? T
    }

    operator fun <T> set(key: Key<T>, value: T) {
        this.map[key] = value
    }
}
