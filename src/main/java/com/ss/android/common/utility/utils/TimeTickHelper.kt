package com.ss.android.common.utility.utils

/** The server-time ticker under the name the community pages use. */
typealias TimeTickHelper = com.ss.android.infrastructure.utils.TimeTickHelper
