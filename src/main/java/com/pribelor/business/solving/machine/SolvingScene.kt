package com.pribelor.business.solving.machine

/** What the page shows: a solving result, or a bookmarked question. */
enum class SolvingScene {
    RESULT,
    BOOKMARK
}
