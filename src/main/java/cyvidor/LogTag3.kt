package cyvidor

object LogTag3 {
    /**
     * Holds DataStore's simple class name, not this object's, and may be null.
     */
    val TAG = DataStore::class.simpleName
}
