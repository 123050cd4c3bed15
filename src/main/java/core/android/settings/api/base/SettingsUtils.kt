package core.android.settings.api.base

/** The settings lookup under this name. */
typealias SettingsUtils = app.settings.SettingsManager
