package d.y.b.h.m.c

/** A music tab's title and its colours and icons (resource ids) for each state. */
class MusicTabModel(
    val title: String,
    val selectedColor: Int? = null,
    val normalColor: Int? = null,
    val selectedIcon: Int? = null,
    val normalIcon: Int? = null,
    val darkBgIcon: Int? = null
)
