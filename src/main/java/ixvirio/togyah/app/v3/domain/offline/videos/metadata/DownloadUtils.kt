@file:JvmName("DownloadUtils")

package ixvirio.togyah.app.v3.domain.offline.videos.metadata

import ixvirio.togyah.app.v3.offline.download.Downloader
import java.security.PublicKey

/** The Kotlin extension forms of DownloadUtilsKt's helpers, as their Kotlin callers name them. */
fun Downloader.DownloaderFactory.downloaderFor(videoFormat: VideoFormat): Downloader =
    DownloadUtilsKt.a(this, videoFormat)

fun PublicKey.toBase64String(): String = DownloadUtilsKt.a(this)
