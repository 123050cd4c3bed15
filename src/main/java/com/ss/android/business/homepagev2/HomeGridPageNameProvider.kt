/*
 * Reads the page name from the fragment's pageInfo at each call, or null if pageInfo is null.
 */
package com.ss.android.business.homepagev2

internal class HomeGridPageNameProvider(
    private val fragment: HomeGridFragment
) : () -> String? {
    override fun invoke(): String? = fragment.pageInfo?.pageName
}
