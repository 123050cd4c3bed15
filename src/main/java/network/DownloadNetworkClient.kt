package network

/**
 * The network client the app hands to the downloader at start (InitDownloaderTask).
 */
class DownloadNetworkClient
