package profileevent

/** EventBus event: the profile tab's red dot should be refreshed. */
class ProfileRedDotRefreshEvent
