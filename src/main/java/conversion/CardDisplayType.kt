package conversion

import android.content.Context

/**
 * The conversion service, looked up as "com/ss/android/service/conversion/IConversionService":
 * takes the app's conversion events (login, trial, purchase, ...).
 */
interface CardDisplayType {
    fun logEvent(context: Context, commonConversionEvent: ConversionEvent)
}
