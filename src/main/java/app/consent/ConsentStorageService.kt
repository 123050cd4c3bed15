package app.consent

/** Where the consent SDK keeps its records on the device, by key. */
interface ConsentStorageService {
    fun load(key: String): String

    fun save(key: String, value: String)
}
