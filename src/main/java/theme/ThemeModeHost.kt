package theme

/** The name the base fragments give ThemeModeProvider. */
typealias ThemeModeHost = ThemeModeProvider
