package settings

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
