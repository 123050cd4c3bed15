package app.ui.anim.page.transition


/** Page transitions within the app: the enter and exit animation of each. */
enum class InAppAnimation(private val enter: Int, private val exit: Int) {
    anim_na_correct_for_chinese_typeface__enter_anim(android.R.anim.fade_in, android.R.anim.fade_out);

    fun enterAnim(): Int = enter

    fun exitAnim(): Int = exit
}
