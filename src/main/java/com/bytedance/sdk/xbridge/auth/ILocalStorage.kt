/*
 * Contract for string key-value storage: write stores a value and read returns a
 * LocalStorageModel.
 */
package com.bytedance.sdk.xbridge.auth

interface ILocalStorage {
    fun read(key: String): LocalStorageModel

    fun write(key: String, value: String)
}
