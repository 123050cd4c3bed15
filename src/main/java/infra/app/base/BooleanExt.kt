package infra.app.base

/** 1 for true and 0 for false, as the tracking params carry flags. */
fun Boolean.toInt(): Int = if (this) 1 else 0
