package d.y.b.x.k

/** The music tab's name for the music service the player publishes its states through. */
typealias MusicStateHolder = musicstate.MusicStateManager
