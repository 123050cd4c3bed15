/*
 * Base class for the drabetia modules. Each module holds a context and an owner, and implements
 * setup() with an optional release(). It reaches the shared DrabeTiaViewModel through that owner
 * and runs suspend blocks in the ViewModel's viewModelScope.
 */
package com.pribelor.business.drabetia.module

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import com.pribelor.business.drabetia.viewmodel.DrabeTiaViewModel
import com.ss.android.common.utility.extension.launchCoroutine
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.Job

/**
 * The ViewModel is looked up through this owner, so modules built with the same owner share one
 * DrabeTiaViewModel instance.
 */
abstract class DrabeTiaBaseModule(val context: Context, owner: FragmentActivity) {

    val owner: ViewModelStoreOwner = owner

    /**
     * With LazyThreadSafetyMode.NONE the first access is not synchronized, so the ViewModel should
     * first be read from a single thread.
     */
    val viewModel: DrabeTiaViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this.owner)[DrabeTiaViewModel::class.java]
    }

    fun subscribeEvent(context: CoroutineContext, event: suspend () -> Unit): Job {
        // The Job is returned so that callers can keep it and cancel the block later.
        return viewModel.viewModelScope.launchCoroutine(context) { event() }
    }

    abstract fun setup()

    open fun release() {}

    companion object {
        /**
         * Unlike subscribeEvent, this drops the Job, so the launched block cannot be cancelled by
         * the caller.
         */
        fun DrabeTiaErrorModule.dispatchEvent(event: suspend () -> Unit) {
            viewModel.viewModelScope.launchCoroutine(EmptyCoroutineContext) { event() }
        }
    }
}
