package app.shared.config.settings.core

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
