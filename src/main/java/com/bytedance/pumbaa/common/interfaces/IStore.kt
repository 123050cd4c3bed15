package com.bytedance.pumbaa.common.interfaces

import common.StoreRepo

/** A host service handed to the privacy SDK through CommonProxy: its key-value repositories. */
interface IStore {
    fun getRepo(name: String, mode: Int): StoreRepo
}
