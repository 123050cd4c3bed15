package com.pribelor.business.note

// Matches a list item whose note carries the given id.
private class NoteIdMatcher(private val id: String) : Function1<ListItem, Boolean> {
    /**
     * Non-note items, such as the footer, never match.
     */
    override fun invoke(it: ListItem): Boolean {
        return (it as? ListItem.NoteItem)?.data?.note?.noteID == id
    }
}
