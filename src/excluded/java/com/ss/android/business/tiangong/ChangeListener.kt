/*
 * Callback contract for resources that are added or changed, and for resources that are taken
 * down.
 */
package com.ss.android.business.tiangong

import app.core.base.feature.config.model.Resource

interface ChangeListener {

    /**
     * 增量
     */
    fun onChange(changedResources: List<Resource>)

    /**
     * 下架
     */
    fun onRemoved(removed: List<Resource>)

}
