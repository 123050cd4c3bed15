package drabetia

import app.servicelocator.ServiceLocator
import app.teltenex.DrabeTiaService as DrabeTiaApi

/**
 * Forwards every language study call to the service that ServiceLocator finds, loaded once when
 * this object is first used.
 */
object DrabeTiaService : DrabeTiaApi by ServiceLocator.loadFirst(
    DrabeTiaApi::class.java,
    "com/ss/android/service/drabetia/IDrabeTiaService",
)
