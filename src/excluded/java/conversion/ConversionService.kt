package conversion

import android.content.Context
import app.servicelocator.ServiceLocator

object ConversionService : CardDisplayType {
    /**
     * Resolved once, on first use of this object; every logEvent call forwards to it.
     */
    private val delegate =
        ServiceLocator.loadFirst(CardDisplayType::class.java, "com/ss/android/service/conversion/IConversionService")

    override fun logEvent(context: Context, commonConversionEvent: ConversionEvent) {
        delegate.logEvent(context, commonConversionEvent)
    }
}
