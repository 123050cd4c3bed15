package popup

/**
 * Posted (sticky) to the dialogs and popups that listen for it, asking them to close.
 */
class DismissDialogEvent
