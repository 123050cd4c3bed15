package app.dispatch

/**
 * An action that a view hands to its view model (a click, an input, a state the view reached).
 * Each screen declares its own actions as types of this one; the view model tells them apart by type.
 */
interface ViewAction
