package config

/** Tracks are downloaded ahead only where local music is on, since only then are files played. */
object MusicDownloadConfig {
    fun isConfigEnable(): Boolean = BaseLocalConfig.enableLocalMusic
}
