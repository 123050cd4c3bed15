package com.ss.android.business.main

import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.commonbusiness.context.BaseFragment

object LiveTutorTabFragmentFactory : () -> BaseFragment? {
    /**
     * The fragment comes from LiveTutorService, which decides how it is built.
     */
    override fun invoke(): BaseFragment? {
        return ElsaZoTutorServiceProxy.getLiveTutorTab()
    }
}
