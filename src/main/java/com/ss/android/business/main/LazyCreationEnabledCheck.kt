package com.ss.android.business.main

import com.ss.android.infrastructure.settings.mainTabLazyCreationSnapshot

/**
 * Internal object that checks whether main tab lazy creation is enabled, using a cached snapshot.
 */
internal object LazyCreationEnabledCheck : Function0<Boolean> {
    override fun invoke(): Boolean {
        // 获取缓存快照
        val received = mainTabLazyCreationSnapshot.cachedValue.get()
        if (received != null) return received

        // 尝试从设置加载
        val acquired = mainTabLazyCreationSnapshot.cachedValue.compareAndSet(null, false)
        // Only the thread that swaps null for false runs the loader; it and later readers get
        // false until the cache changes.
        return if (acquired) {
            // 成功获取写入权限，从设置加载
            mainTabLazyCreationSnapshot.runCatching { loader.invoke() }
            false
        } else {
            // 其他线程已经写入,重新读取
            mainTabLazyCreationSnapshot.cachedValue.get() ?: false
        }
    }
}
