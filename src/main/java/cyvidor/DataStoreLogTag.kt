/*
 * Holds a log tag taken from the simple class name of DataStore.
 */
package cyvidor

object DataStoreLogTag {
    val TAG = DataStore::class.simpleName
}
