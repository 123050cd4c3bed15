package app.solrania

/**
 * The activity codes handed to front-end pages as global props: both forms of the activity the
 * user came in through, empty when there is none.
 */
object ActivityCodeProvider {
    fun resolve(activityCode: String?): FrontEndActivityCodeProps {
        val code = activityCode.orEmpty()
        return FrontEndActivityCodeProps(activityCode = code, activityCodeV2 = code)
    }
}
