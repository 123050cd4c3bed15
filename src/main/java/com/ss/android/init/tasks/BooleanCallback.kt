package com.ss.android.init.tasks

import services.ChatDraftState

/** The sandbox Lynx callback that [InitLynxTask] registers. */
class BooleanCallback : ChatDraftState
