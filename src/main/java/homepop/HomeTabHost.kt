package homepop

/** The activity hosting the home fragment, told when the home page switches its inner tab. */
interface HomeTabHost {
    fun onHomeTabChanged()
}
