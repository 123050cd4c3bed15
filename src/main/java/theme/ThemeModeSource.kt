package theme

/**
 * A page part that sets its own colour mode, which the screen holding it takes on (the main screen
 * follows its current tab's). An implementer must override [themeMode]: a plain fragment's asks its
 * screen back, which would loop. Not every [ThemeModeHost] is one.
 */
interface ThemeModeSource : ThemeModeProvider
