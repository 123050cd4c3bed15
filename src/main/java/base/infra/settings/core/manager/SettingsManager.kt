package base.infra.settings.core.manager

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
