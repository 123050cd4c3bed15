package app.keys

class ConfigKeys {
    class Placeholder

    // Any two instances compare equal
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only the type is checked, so subclass instances also compare equal.
        if (other !is ConfigKeys) return false
        return true
    }

    // All instances share one hash code, matching equals
    override fun hashCode(): Int {
        return ConfigKeys::class.hashCode()
    }
}
