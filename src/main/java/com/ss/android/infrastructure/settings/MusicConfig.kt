package com.ss.android.infrastructure.settings

import app.binding3.NameAlias

class MusicConfig {

    @NameAlias("local_list_size")
    var localListSize: Int = 5

    @NameAlias("local_copyright_link")
    var localCopyrightLink: String = ""

    @NameAlias("local_copyright_description")
    var localCopyrightDescription: String = ""

    @NameAlias("local_music_plan")
    var localMusicPlan: Boolean = true

    /**
     * A Float value of 0.15, written with the F suffix because a bare 0.15 is a Double in Kotlin.
     */
    @NameAlias("volume_low")
    var volumeLow: Float = 0.15F

    /**
     * The Wi-Fi default of 10 is twice the 5 used for other connections below.
     */
    @NameAlias("download_size_wifi")
    var downloadSizeWifi: Int = 10

    @NameAlias("download_size_no_wifi")
    var downloadSizeNoWifi: Int = 5

    /** The tracks the music list starts from until the server's list is fetched. */
    val serverMediaList: List<MusicData>
        get() = defaultMusicList

    /**
     * Five MusicData entries, each built positionally from four strings: a title, an artist name,
     * a storage path, and a full HTTPS URL whose path is that same storage path followed by a
     * query string. Because the list is private, outside code can read it only through
     * serverMediaList.
     */
    @NameAlias("default_music_list")
    private var defaultMusicList = listOf(
        MusicData("Asian Lofi Hip Hop beat 04", "ArtistOne", "tos-alisg-i-ugndjyphjh-sg/asian-lo-fi-hip-hop-beat-04-123992_V20240202.mp3", "https://p16-media-sign-sg.static-one.example/tos-alisg-i-ugndjyphjh-sg/asian-lo-fi-hip-hop-beat-04-123992_V20240202.mp3?rk3s=42cd99eb&x-expires=1787209580&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("A cozy day", "ArtistTwo", "tos-alisg-i-ugndjyphjh-sg/a-cozy-day-114852_V20240202.mp3", "https://p16-media-sign-sg.static-one.example/tos-alisg-i-ugndjyphjh-sg/a-cozy-day-114852_V20240202.mp3?rk3s=42cd99eb&x-expires=1787209580&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Bar Calm Chillhop", "ArtistThree", "tos-alisg-i-ugndjyphjh-sg/bar-sad-calm-chillhop-lofi-background-music-122128_V20240202.mp3", "https://p16-media-sign-sg.static-one.example/tos-alisg-i-ugndjyphjh-sg/bar-sad-calm-chillhop-lofi-background-music-122128_V20240202.mp3?rk3s=42cd99eb&x-expires=1787209580&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Chill Lofi", "ArtistThree", "tos-alisg-i-ugndjyphjh-sg/chill-lofi-160893_V20240202.mp3", "https://p16-media-sign-sg.static-one.example/tos-alisg-i-ugndjyphjh-sg/chill-lofi-160893_V20240202.mp3?rk3s=42cd99eb&x-expires=1787209580&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Chillhop Beat \"Thousand Miles\"", "ArtistFour", "tos-alisg-i-ugndjyphjh-sg/chillhop-beat-quotthousand-milesquot-113254_V20240202.mp3", "https://p16-media-sign-sg.static-one.example/tos-alisg-i-ugndjyphjh-sg/chillhop-beat-quotthousand-milesquot-113254_V20240202.mp3?rk3s=42cd99eb&x-expires=1787209580&x-signature=SIGNATURE_PLACEHOLDER")
    )

    /**
     * Holds the same five titles and artists in the same order, with storage paths under a
     * different bucket prefix and URLs on a different host.
     */
    @NameAlias("default_music_list_for_us")
    private var defaultMusicListForUs = listOf(
        MusicData("Asian Lofi Hip Hop beat 04", "ArtistOne", "tos-useast5-i-ugndjyphjh-tx/asian-lo-fi-hip-hop-beat-04-123992_V20240202.mp3", "https://p16-media-sign-useast5.static-one-us.example/tos-useast5-i-ugndjyphjh-tx/asian-lo-fi-hip-hop-beat-04-123992_V20240202.mp3?rk3s=42cd99eb&x-expires=1787218312&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("A cozy day", "ArtistTwo", "tos-useast5-i-ugndjyphjh-tx/a-cozy-day-114852_V20240202.mp3", "https://p16-media-sign-useast5.static-one-us.example/tos-useast5-i-ugndjyphjh-tx/a-cozy-day-114852_V20240202.mp3?rk3s=42cd99eb&x-expires=1787218312&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Bar Calm Chillhop", "ArtistThree", "tos-useast5-i-ugndjyphjh-tx/bar-sad-calm-chillhop-lofi-background-music-122128_V20240202.mp3", "https://p16-media-sign-useast5.static-one-us.example/tos-useast5-i-ugndjyphjh-tx/bar-sad-calm-chillhop-lofi-background-music-122128_V20240202.mp3?rk3s=42cd99eb&x-expires=1787218312&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Chill Lofi", "ArtistThree", "tos-useast5-i-ugndjyphjh-tx/chill-lofi-160893_V20240202.mp3", "https://p16-media-sign-useast5.static-one-us.example/tos-useast5-i-ugndjyphjh-tx/chill-lofi-160893_V20240202.mp3?rk3s=42cd99eb&x-expires=1787218312&x-signature=SIGNATURE_PLACEHOLDER"),
        MusicData("Chillhop Beat \"Thousand Miles\"", "ArtistFour", "tos-useast5-i-ugndjyphjh-tx/chillhop-beat-quotthousand-milesquot-113254_V20240202.mp3", "https://p16-media-sign-useast5.static-one-us.example/tos-useast5-i-ugndjyphjh-tx/chillhop-beat-quotthousand-milesquot-113254_V20240202.mp3?rk3s=42cd99eb&x-expires=1787218312&x-signature=SIGNATURE_PLACEHOLDER")
    )
}
