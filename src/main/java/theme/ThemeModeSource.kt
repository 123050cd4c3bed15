package theme

/**
 * A page part that sets its own colour mode, which the screen holding it takes on (the main screen
 * follows its current tab's). Not every [ThemeModeHost]: a plain fragment asks its screen back.
 */
interface ThemeModeSource : ThemeModeProvider
