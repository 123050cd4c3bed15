package app.photopicker.lazy

/** Marks a [SafeLazy] value that is not computed yet. */
internal object Uninitialized
