package app.info

import android.content.pm.PackageInfo
import androidx.test.core.app.ApplicationProvider
import com.ss.android.common.utility.TestBaseApplication
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The resolver asks the package manager which of the two video apps is installed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class PackageNameResolverTest {

    @Test
    fun filtersUntilOneOfTheAppsIsInstalled() {
        val app: TestBaseApplication = ApplicationProvider.getApplicationContext()
        val resolver = PackageNameResolver(app)
        assertTrue(resolver.needFiltered())

        // With neither installed, the fallback package is named; once it is installed, nothing is filtered.
        val fallback = resolver.packageName
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = fallback })
        assertFalse(resolver.needFiltered())
    }
}
