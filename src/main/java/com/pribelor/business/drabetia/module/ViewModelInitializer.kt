package com.pribelor.business.drabetia.module

import androidx.lifecycle.ViewModelProvider
import com.pribelor.business.drabetia.viewmodel.DrabeTiaViewModel

internal class ViewModelInitializer(
    private val module: DrabeTiaBaseModule
) : () -> DrabeTiaViewModel {
    override fun invoke(): DrabeTiaViewModel {
        // Modules sharing an owner get the same DrabeTiaViewModel, since ViewModelProvider
        // keeps one per owner.
        val viewModel = ViewModelProvider(module.owner).get(DrabeTiaViewModel::class.java)
        return viewModel
    }
}
