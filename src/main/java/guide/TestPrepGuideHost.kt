package guide

/** The page that shows the test-prep tab guide, told once the guide has been shown. */
interface TestPrepGuideHost {
    fun onGuideShown()
}
