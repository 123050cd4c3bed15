package musicservice

import app.common.base.music.player.MusicStateHolder

/** The media-button receiver's name for the music service the registry hands out. */
typealias QuestionHolder = MusicStateHolder
