package com.pribelor.settings.core

/** The settings lookup under this name. */
typealias SettingsManager = app.settings.SettingsManager
