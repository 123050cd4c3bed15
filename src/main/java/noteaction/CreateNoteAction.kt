package noteaction

/**
 * One way the create-note panel offers to start a note: the panel makes one instance per entry and
 * its handler tells them apart by identity.
 */
class CreateNoteAction
