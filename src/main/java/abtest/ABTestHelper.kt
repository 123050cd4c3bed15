package abtest

/** The share AB test as the result page asks it: [shareservice.ABTestHelper]. */
typealias ABTestHelper = shareservice.ABTestHelper

/** The screenshot share prompt's name for the same share AB test. */
typealias ScreenshotShareABTest = shareservice.ABTestHelper
