package app.constants

import java.util.Currency

/**
 * The short form a page shows for a currency: its symbol ("$" for USD in a US locale), or the code
 * itself when the code names no currency.
 */
object CurrencyAbbrUtil {
    fun getCurrencyAbbr(currencyCode: String?): String {
        if (currencyCode.isNullOrEmpty()) return ""
        return runCatching { Currency.getInstance(currencyCode).symbol }.getOrDefault(currencyCode)
    }
}
