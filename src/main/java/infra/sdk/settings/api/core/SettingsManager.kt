package infra.sdk.settings.api.core

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
