package app.infra.settings.api.core

/** The settings lookup under this name. */
typealias SettingsProvider = app.settings.SettingsManager
