package app.common.base.music.player

import app.servicelocator.ServiceLocator
import music.MusicService

/** The music service that the registry hands out, under the name the focus page uses. */
object MusicStateHolder : MusicService by ServiceLocator.loadFirst<MusicService>("music/MusicService")
