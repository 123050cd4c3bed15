package app.base.settings.core.manager

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
