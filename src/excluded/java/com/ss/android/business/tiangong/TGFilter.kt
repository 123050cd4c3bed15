/*
 * Predicate over one ResourceInfo that returns true or false to decide whether it passes.
 */
package com.ss.android.business.tiangong

import app.core.base.feature.config.model.ResourceInfo

interface TGFilter {

    fun filter(resource: ResourceInfo): Boolean
}
