package container

/**
 * An activity that hosts page containers of its own, so a page in it that has no web view leaves
 * the activity open.
 */
interface ContainerHost
