/*
 * Names the three kinds of page the main pager can show, each mapped to one fragment by the
 * adapter.
 */
package androidx.viewpager2.adapter

enum class MainFragmentTAB {
    TAKE_PHOTO,
    SEARCH,
    LANGUAGE
}
