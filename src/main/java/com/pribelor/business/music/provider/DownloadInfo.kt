package com.pribelor.business.music.provider

/** A track in the download window: its place in the server list, its name and its cache file name. */
data class DownloadInfo(val index: Int, val name: String, val resourceUrl: String)
