package services

/**
 * The sandbox's Lynx callback service: the Lynx start-up task registers its implementation
 * ([com.ss.android.init.tasks.BooleanCallback]) when the sandbox setting asks for it.
 */
interface ChatDraftState
