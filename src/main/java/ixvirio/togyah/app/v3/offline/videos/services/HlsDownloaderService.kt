/*
 * Runs a foreground service that downloads offline videos one at a time from an in-memory queue
 * and keeps a local row, a backend entry state and a progress notification in step with each
 * download. Clients bind and send Messenger messages to MessageHandler, which registers listeners,
 * enqueues, cancels or re-queues videos. processQueue polls the next item, startDownload picks a
 * Downloader for its format and subscribes to its progress, and handleStatus routes each status to
 * publishStatus and, on a final status, waits three seconds and calls processQueue again. When the
 * queue is empty the service leaves the foreground, shows a finished notice and stops itself.
 * Started without the cancel action, it instead reports deleted, expired and completed stored
 * videos to the backend.
 */
package ixvirio.togyah.app.v3.offline.videos.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.widget.Toast
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.request.animation.GlideAnimation
import com.bumptech.glide.request.target.SimpleTarget
import dagger.android.DaggerService
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.data.offline.video.cache.OfflineVideo
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.AllOfflineEntriesUseCase
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoPairInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoUseCase
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.PendingOfflineEntriesUseCase
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDeleteByIdInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoEntryUseCase
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoListInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoLoadInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoQueryInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoSaveInteractor
import ixvirio.togyah.app.v3.domain.offline.videos.mapper.HlsDownloadMapper
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EncryptionMethod
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EntryState
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.RecordState
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.VideoFormat
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.downloaderFor
import ixvirio.togyah.app.v3.domain.offline.videos.models.HlsDownload
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateDownloadStatusModel
import ixvirio.togyah.app.v3.domain.offline.videos.models.UpdateOfflineDownloadStatusModel
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.offline.download.DownloadProgress
import ixvirio.togyah.app.v3.offline.download.DownloadStorage
import ixvirio.togyah.app.v3.offline.download.Downloader
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException
import app.log.Timber
import drarorex.library.utils.AppUtils
import java.io.IOException
import java.util.Date
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The use-case fields are plain lateinit vars, so each must be assigned before onCreate reaches
 * updateQueuedDownloadsAsFailed; reading an unassigned one throws
 * UninitializedPropertyAccessException.
 */
class HlsDownloaderService: DaggerService() {

    lateinit var addOfflineVideoUsecase: OfflineVideoUseCase
    lateinit var updateOfflineVideoUsecase: VideoSaveInteractor
    lateinit var getOfflineVideoByVideoIdUsecase: VideoEntryUseCase
    lateinit var updateVideoDownloadStatusUsecase: VideoListInteractor
    lateinit var updateOfflineVideoDownloadStatusUsecase: VideoQueryInteractor
    lateinit var deleteOfflineVideoUsecase: VideoByIdUseCase
    lateinit var  updateExpirationDateToDbUseCase: OfflineVideoPairInteractor
    lateinit var  getDeletedOfflineVideoUsecase: PendingOfflineEntriesUseCase
    lateinit var  deleteOfflineVideoByVideoIdUsecase: VideoDeleteByIdInteractor
    lateinit var  getCompletedUnsyncedVideosUseCase: AllOfflineEntriesUseCase
    lateinit var  updateQueuedDownloadsAsFailedUseCase: VideoLoadInteractor

    /**
     * Replaced on every onBind call; its binder is what each bound client receives.
     */
    private lateinit var clientMessenger: Messenger


    /**
     * Read on the main thread by enqueue and queueDownloadById but written by processQueue, which
     * can run on an io thread after the three-second timer, so the write must be visible across
     * threads.
     */
    @Volatile
    private var isDownloading = false

    /**
     * The download whose progress handleStatus and publishStatus report; it stays set after that
     * download ends until startDownload replaces it, so cancel checks compare against the last
     * started video.
     */
    private var currentDownload: HlsDownload? = null

    /**
     * Chosen per download by format in startDownload; nullable because downloaderFor may return
     * null, in which case no progress ever arrives.
     */
    private var downloader: Downloader? = null

    private lateinit var notificationManager: NotificationManager

    /**
     * Holds the single pending three-second timer that calls processQueue; disposing it cancels
     * that advance, and each new timer disposes the previous one so at most one is pending.
     */
    private var progressDisposable: Disposable? = null

    /**
     * Subscription to the current downloader's progress; disposed before a new one is made so
     * events from an earlier downloader stop reaching handleStatus.
     */
    private var statusDisposable: Disposable? = null

    /**
     * Holds only waiting downloads; the running one has already been polled out and lives in
     * currentDownload.
     */
    private val downloadableVideoQueue = LinkedBlockingQueue<HlsDownload>()

    private val compositeDisposable = CompositeDisposable()

    /**
     * Reply messengers added by message 1 and removed by message 2; broadcastProgress sends to
     * each one in order.
     */
    private val clientMessengers = ArrayList<Messenger>()

    /**
     * Last status published by publishStatus, reset to UNKNOWN per download; it picks the
     * finished-notice text and decides whether a cancel still stops the current downloader.
     */
    private var lastStatus = DownloadStatus.UNKNOWN


    companion object {

    }

    /**
     * The channel must exist before any notification is posted on Android O and later, so it is
     * created before anything else can start a download.
     */
    override fun onCreate() {
        super.onCreate()
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()

        // The in-memory queue starts empty on every create, so stored queued rows from an earlier
        // instance have no matching queue item; this runs once here.
        updateQueuedDownloadsAsFailed()


    }

    /**
     * Channels exist only on API 26 and up; the id passed here is the same string both
     * NotificationCompat builders use, so their notifications land on this channel.
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                     "ixvirio.drarorex.togyah",
                 "DownloadServiceNotificationChannel",
                 NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }

    /**
     * Schedulers.single() is one shared thread, so this job, saveQueued, updateVideo and
     * deleteVideo run strictly in the order submitted; success needs no action and failures are
     * only logged.
     */
    private fun updateQueuedDownloadsAsFailed() {
        val disposable = updateQueuedDownloadsAsFailedUseCase.loadVideos()
                .subscribeOn(Schedulers.single())
                .subscribe({

                           }, {
                               Timber.info("Error updating offline state of previous download queue")
                           })
        compositeDisposable.add(disposable)
    }

    /**
     * Disposing compositeDisposable is final: anything added to it afterwards is disposed at once.
     */
    override fun onDestroy() {
        statusDisposable?.dispose()
        progressDisposable?.dispose()
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {

        // The action string matches the one set on cancelIntent in buildNotification, so the
        // notification's cancel button lands here and stops only currentDownload; with no current
        // download it does nothing.
        when(intent?.action) {
            "ixvirio.drarorex.togyah.cancelDownload" -> { currentDownload?.let { cancelDownload(it.videoId) } }

            else -> {
                // Any other start, including a null intent from a sticky restart, runs both
                // backend syncs.
                cleanUpDeletedVideos()
                syncCompletedVideos()
            }
        }

        // START_STICKY asks the system to recreate the service after it is killed, redelivering a
        // null intent that takes the else branch above.
        return Service.START_STICKY
    }

    /**
     * Reports the offline videos that were deleted or have expired to the backend and removes their entries
     */
    private fun cleanUpDeletedVideos() {
        val disposable = getDeletedOfflineVideoUsecase.execute()
                .subscribeOn(Schedulers.io())
                .subscribe({
                               // Each returned video is reported separately; for example an
                               // expired video is sent as RecordState.expired, and any other as
                               // RecordState.deleted, then updateOfflineStatus removes its row.
                               it.forEach { video ->
                                   val recordState = if(video.isExpired()) RecordState.expired else RecordState.deleted
                                   updateOfflineStatus(video.videoId, recordState)
                               }
                           }, { t ->
                               Timber.error(t, "Error deleting videos that have been removed from record")
                           })
        compositeDisposable.add(disposable)
    }

    /**
     * Re-sends the completed state to the backend for each stored video the use case returns;
     * updateVideoStatus then also stores any expiration date the backend returns.
     */
    private fun syncCompletedVideos() {
        val disposable = getCompletedUnsyncedVideosUseCase.execute()
                .subscribeOn(Schedulers.io())
                .subscribe({
                               it.forEach { video ->
                                   updateVideoStatus(UpdateDownloadStatusModel(video.videoId, EntryState.completed, video.resolution))
                               }
                           }, { t ->
                               Timber.error(t, "Could not update Completed entries to backend on sync")
                           })
        compositeDisposable.add(disposable)
    }

    override fun onBind(intent: Intent?): IBinder? {
        // Messages from clients are handled on the thread that creates the Handler here, which is
        // the main thread for onBind, so enqueue and cancel run there.
        clientMessenger = Messenger(MessageHandler(this, this))
        return clientMessenger.binder
    }

    /**
     * The item is added to the queue before isDownloading is checked, so when the service is idle
     * processQueue finds it and starts it immediately on the calling thread; a busy service picks
     * it up after the current download ends.
     */
    private fun enqueue(download: HlsDownload) {
        downloadableVideoQueue.add(download)
        saveQueued(download)
        updateVideoStatus(UpdateDownloadStatusModel(download.videoId, EntryState.queued, download.resolution))
        broadcastProgress(
                VideoDownloadProgress(
                        download.videoId,
                        DownloadStatus.QUEUED,
                        0f, 0f
                         )
                         )
        if(!isDownloading) {
            processQueue()
        }
    }

    private fun saveQueued(download: HlsDownload) {
        // requestedDate is set to now only here; later writes through updateVideo leave it at its
        // null default.
        val video = download.toOfflineVideo(DownloadStatus.QUEUED, 0f, Date())
        // Not added to compositeDisposable and both callbacks are empty, so a failed write is
        // silent.
        addOfflineVideoUsecase.download(video).subscribeOn(Schedulers.single())
                .subscribe({}, {})
    }

    /**
     * Completion date and size are filled only for COMPLETED: DOWNLOADING at 42% writes null for
     * both, while COMPLETED with actualSize 120.5 writes the current time and fileSize 120.5.
     */
    private fun updateVideo(download: HlsDownload, progress: VideoDownloadProgress) {
        val offlineVideo = download.toOfflineVideo(progress.downloadStatus,
                                                   progress.downloadedPercent,
                                                   completionDate = when(progress.downloadStatus == DownloadStatus.COMPLETED) {
                                                       true -> Date()
                                                       false -> null
                                                   },
                                                   fileSize = when(progress.downloadStatus == DownloadStatus.COMPLETED) {
                                                       true -> progress.actualSize
                                                       else -> null
                                                   }
                                                  )

        // One thread writes the rows in the order they come: each write replaces the whole row, and
        // a DOWNLOADING 100% written after its COMPLETED left the video not downloaded.
        updateOfflineVideoUsecase.saveEntity(offlineVideo).subscribeOn(Schedulers.single())
                .subscribe({}, {
                    Timber.error(it)
                })

    }



    /**
     * Arguments are passed by position, so their order must match the OfflineVideo constructor
     * exactly; expirationDate is stored as epoch milliseconds via Date.time, a null cipher becomes
     * EncryptionMethod.NONE, and the literal null and 0 fill two fields this service never sets.
     */
    private fun HlsDownload.toOfflineVideo(downloadStatus: DownloadStatus,
                                           downloadPercentage: Float,
                                           requestedDate: Date? = null,
                                           completionDate: Date? = null,
                                           expirationDate: Date? = null,
                                           fileSize: Float? = null): OfflineVideo {
        return OfflineVideo(
                videoId,
                userId,
                remoteUrl.toString(),
                downloadPath(this),
                chapterId,
                playlistId,
                chapterName,
                subjectId,
                subjectName,
                downloadStatus,
                videoFormat,
                remoteThumbnailUrl.toString(),
                downloadPercentage,
                requestedDate,
                completionDate,
                expirationDate?.time,
                null,
                languageId,
                language,
                localPath,
                videoName,
                fileSize,
                durationInSecs,
                resolution,
                playlistName,
                deliverySource,
                syllabusId,
                0,
                cipher ?: EncryptionMethod.NONE,
                rsaEncryptedKey
                       )
    }

    /**
     * Builds the storage-relative path: subjectId "s1", chapterId "c2", videoId "v3" gives
     * "s1/c2/v3" for m3u8 and "s1/c2/v3.enc" for mp4. The when has no else, so a new VideoFormat
     * needs its own branch here.
     */
    private fun downloadPath(download: HlsDownload) : String {
        return when (download.videoFormat) {
            VideoFormat.m3u8 -> {
                download.subjectId+"/"+download.chapterId +"/"+download.videoId
            }
            VideoFormat.mp4 -> {
                download.subjectId+"/"+download.chapterId +"/"+download.videoId + ".enc"
            }
        }
    }

    /**
     * Synchronized with processQueue on the service instance, so two advances cannot interleave
     * the setup of currentDownload, downloader and the status subscription.
     */
    @Synchronized
    private fun startDownload(download: HlsDownload) {

        currentDownload = download
        // currentDownload is set first because every early exit below goes through handleStatus,
        // which returns at once without it.
        lastStatus = DownloadStatus.UNKNOWN
        if(!isDownloading) {
            // startForeground is called only when coming from idle; later downloads in the same
            // run reuse the foreground state and just repost notification 107 through
            // buildNotification.
            buildNotification(DownloadProgress(DownloadStatus.STARTED, 0F, 0F))?.let {
                 startForeground(
                         107, it)
            }
        }
        isDownloading = true
        downloader = Downloader.factory.downloaderFor(download.videoFormat)

        val videoDir = DownloadStorage(this).getVideoDir(downloadPath(download))

        if(videoDir == null) {
            // A missing storage directory is reported as DOWNLOAD_ERROR right away, which
            // publishes the failure and schedules processQueue, so the queue moves on instead of
            // stalling.
            handleStatus(DownloadProgress(DownloadStatus.DOWNLOAD_ERROR, 0F, 0F))
            return
        }

        // prepare is skipped when the downloader reports itself already completed; otherwise the
        // actual start waits for the listener's onStart callback.
        if(downloader != null && !downloader!!.isCompleted()) {
            downloader?.prepare(download.remoteUrl, videoDir, object: Downloader.DownloadListener{
                override fun onStart() {
                    downloader?.start()
                }
                override fun onFinish() {

                }
            })
        }

        statusDisposable?.dispose()
        // Progress is observed on the main thread, so handleStatus, publishStatus and the
        // notification updates run there.
        statusDisposable = downloader
                ?.progressFlowable
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({
                                handleStatus(it)
                            }, {

                            })

    }

    /**
     * Returns null when no download is current; otherwise it both posts notification 107 and
     * returns it so startForeground can use the same object.
     */
    private fun buildNotification(progress: DownloadProgress): Notification? {
        val download = currentDownload?:return null

        // Negative percentages are shown as 0, and toInt truncates, so 37.8 is shown as "37%
        // completed".
        val downloadPercentage = when(progress.downloadedPercent > 0) {
            true -> progress.downloadedPercent
            else -> 0F
        }

        val noticationIntent = Intent(this, MyDownloadsActivity::class.java)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent per target and
        // refreshes its extras on each rebuild.
        val pendingIntent = PendingIntent.getActivity(this, 0, noticationIntent,
                                                      PendingIntent.FLAG_UPDATE_CURRENT);
        val cancelIntent = Intent(this, HlsDownloaderService::class.java)
        cancelIntent.action = "ixvirio.drarorex.togyah.cancelDownload"
        val cancelPendingIntent = PendingIntent.getService(this, 0, cancelIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val notif =  NotificationCompat.Builder(this, "ixvirio.drarorex.togyah")
                .setSmallIcon(R.drawable.ic_offline_download)
                .setContentTitle(download.videoName)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setCategory(NotificationCompat.CATEGORY_SERVICE)
                .setContentIntent(pendingIntent)
                .addAction(R.drawable.baseline_movie_black_18dp, getString(R.string.view_downloads), pendingIntent)
                .setOngoing(true)
                .setProgress(100, downloadPercentage.toInt(), false)
                .setContentText("${downloadPercentage.toInt()}% completed")

        // The cancel button is offered only while bytes are flowing; STARTED, QUEUED and final
        // statuses show no cancel action.
        if(progress.downloadStatus == DownloadStatus.DOWNLOADING) {
            notif.addAction(R.drawable.ic_cancel_grey600_24dp, getString(R.string.cancel_download), cancelPendingIntent)
        }
        val notification: Notification = notif.build()

        notificationManager.notify(107, notification)
        return notification

    }

    /**
     * Works in two passes: the first when performs per-status side effects, and the second, only
     * for CANCELLED, COMPLETED and DOWNLOAD_ERROR, publishes the final status, reports the
     * matching entry state and schedules the next queue item.
     */
    private fun handleStatus(progress: DownloadProgress) {
         val download = currentDownload?: return
        when(progress.downloadStatus) {

            // STARTED is not published to clients or the row; it only fetches the thumbnail and
            // marks the backend entry as in progress.
            DownloadStatus.STARTED -> {
                loadThumbnail(download)
                updateVideoStatus(UpdateDownloadStatusModel(download.videoId, EntryState.in_progress, download.resolution))
            }

            DownloadStatus.QUEUED -> {
                publishStatus(progress)
            }

            DownloadStatus.DOWNLOADING -> {
                publishStatus(progress)
            }
            DownloadStatus.CANCELLED -> {
                // Delete the cancelled video
                deleteVideo(download.videoId)

            }

            // COMPLETED and DOWNLOAD_ERROR do nothing here because the second when publishes and
            // reports them.
            DownloadStatus.COMPLETED -> {}

            DownloadStatus.DOWNLOAD_ERROR -> {}

            else -> {
                publishStatus(progress)
            }
        }

        when(progress.downloadStatus) {
            DownloadStatus.CANCELLED, DownloadStatus.COMPLETED, DownloadStatus.DOWNLOAD_ERROR -> {
                publishStatus(progress)
                // Maps the final status to a backend state, for example DOWNLOAD_ERROR to
                // EntryState.failed and COMPLETED to EntryState.completed.
                val entryState = when(progress.downloadStatus) {
                    DownloadStatus.CANCELLED ->  EntryState.cancelled

                    DownloadStatus.COMPLETED ->  EntryState.completed

                    DownloadStatus.DOWNLOAD_ERROR -> EntryState.failed

                    DownloadStatus.QUEUED ->  EntryState.queued

                    DownloadStatus.STARTED ->  EntryState.in_progress

                    else -> EntryState.failed
                }
                updateVideoStatus(UpdateDownloadStatusModel(download.videoId, entryState, download.resolution))
                progressDisposable?.dispose()
                // The three-second delay lets the final notification and writes land before
                // processQueue either starts the next item or stops the service; the timer's
                // result is observed on an io thread.
                progressDisposable = Observable.timer(3, TimeUnit.SECONDS)
                        .observeOn(Schedulers.io())
                        .subscribe({
                                       processQueue()
                                   }, {
                                       Timber.info(it)
                                   })
            }

            else -> {}
        }
    }

    /**
     * Glide delivers the bitmap asynchronously, so download.localPath changes some time after
     * STARTED; rows written before then carry the earlier localPath value.
     */
    private fun loadThumbnail(download: HlsDownload) {
        Glide.with(this).load(download.remoteThumbnailUrl).asBitmap().into(object: SimpleTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap?, glideAnimation: GlideAnimation<in Bitmap>?) {
                download.localPath = AppUtils.saveBitmapAsJpeg(resource, DownloadStorage(applicationContext).getThumbnailsDir(), download.videoId)
            }
        })
    }

    /**
     * A video that is not current is dropped from the queue and reported CANCELLED at once; for
     * the current one still running, the pending timer is dropped and downloader.cancel is called
     * so its CANCELLED status flows through handleStatus, which reports the backend state.
     */
    private fun cancelDownload(videoId: String) {
        if(currentDownload?.videoId != videoId ) {
            // firstOrNull finds the queued item by id so remove can match it; with no match
            // nothing is removed but CANCELLED is still broadcast.
            val qvideo = downloadableVideoQueue.firstOrNull { it.videoId == videoId }
            qvideo?.let{ downloadableVideoQueue.remove(qvideo) }
            broadcastProgress(VideoDownloadProgress(videoId, DownloadStatus.CANCELLED, 0f, 0f))
        } else if (lastStatus != DownloadStatus.COMPLETED){
            progressDisposable?.dispose()
            downloader?.cancel()
        }

        // After either branch the stored entry is looked up and deleted; if the lookup fails
        // nothing is deleted and the error is ignored.
        getOfflineVideoByVideoIdUsecase.loadVideoEntry(videoId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               deleteVideo(videoId)
                               // Checked again on the main thread when the lookup returns, and the
                               // backend is told here only for non-current videos, since
                               // handleStatus reports cancelled for the current one.
                               if(currentDownload?.videoId != videoId ) {
                                   updateVideoStatus(UpdateDownloadStatusModel(videoId, EntryState.cancelled, it.resolution))
                               }
                           }, {

                           })

    }


    /**
     * A fresh Message is obtained for each client because a sent Message cannot be reused; clients
     * receive it on their own reply handler.
     */
    private fun broadcastProgress(videoDownloadProgress: VideoDownloadProgress) {
        for (client in clientMessengers) {
            try {
                // 10: progress update message
                val msg = Message.obtain(null, 10)
                val data = Bundle()
                data.putParcelable("video_progress", videoDownloadProgress)
                msg.data = data
                client.send(msg)
            } catch (e: RemoteException) {
                // The client is no longer reachable; skip it
            }

        }
    }

    private fun deleteVideo(videoId: String) {

        // Runs on the shared single thread after any earlier row writes, and both callbacks are
        // empty, so a failed delete is silent.
        deleteOfflineVideoUsecase.deleteVideo(videoId).subscribeOn(Schedulers.single())
                .subscribe({}, {})
    }

    /**
     * Re-queues a stored video: loads its entry, maps it to an HlsDownload, then adds it, marks it
     * queued on the backend and rewrites the row as QUEUED at 0%.
     */
    private fun queueDownloadById(videoId: String) {
        getOfflineVideoByVideoIdUsecase.loadVideoEntry(videoId).subscribeOn(Schedulers.io())
                .map(HlsDownloadMapper()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                               downloadableVideoQueue.add(it)
                               // When idle, the start is delayed three seconds through the same
                               // timer handleStatus uses instead of calling processQueue directly.
                               if(!isDownloading) {
                                   progressDisposable?.dispose()
                                   progressDisposable = Observable.timer(3, TimeUnit.SECONDS)
                                           .observeOn(Schedulers.io())
                                           .subscribe({
                                                          processQueue()
                                                      }, {
                                                          Timber.info(it)
                                                      })
                               }
                               updateVideoStatus(UpdateDownloadStatusModel(it.videoId, EntryState.queued, it.resolution))
                               updateVideo(it, VideoDownloadProgress(videoId, DownloadStatus.QUEUED, 0f, 0f))
                           }, {
                               Timber.error(it)
                           })
    }

    /**
     * Order matters: notification first, then the row write, log and client broadcast, then the
     * error toast, and lastStatus only at the end so cancelDownload and showFinishedNotification
     * see the status just shown.
     */
    private fun publishStatus(progress: DownloadProgress) {

        val download = currentDownload?:return

        buildNotification(progress)

        val downloadProgress = VideoDownloadProgress(download.videoId, progress.downloadStatus, progress.downloadedPercent, progress.actualSize)
        // A cancelled entry is deleted in handleStatus, so its row is not written again.
        if (progress.downloadStatus != DownloadStatus.CANCELLED) {
            updateVideo(download, downloadProgress)
        }
        Timber.info("Download Status: %s, %s", downloadProgress.downloadStatus.toString(), downloadProgress.downloadedPercent.toString())
        broadcastProgress(downloadProgress)
        if (progress.downloadStatus == DownloadStatus.DOWNLOAD_ERROR
                && progress.error != null) {
            // Toasts need a looper thread, so the check and toast are posted to the main looper
            // whichever thread publishes.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                val storage = DownloadStorage(this)
                // The storage check runs first, so less than 1 MB free gives the storage message
                // even when the error is an IOException; errors of any other type with enough
                // space show no toast.
                if (storage.availableSpaceMb < 1) {
                    Toast.makeText(
                            this,
                            "Download failed due to Insufficient Storage. Free up some Space",
                            Toast.LENGTH_SHORT
                                  ).show()
                } else if (progress.error is IOException) {
                    Toast.makeText(
                            this,
                            "Download failed due to Network Error. Check your Internet Connection",
                            Toast.LENGTH_SHORT
                                  ).show()
                }
            }
        }
        lastStatus = progress.downloadStatus
    }

    private fun updateVideoStatus(update: UpdateDownloadStatusModel) {
        // Runs on an io thread; only a completed update looks at the response, and a null
        // expiration date anywhere in the chain means nothing is stored locally.
        updateVideoDownloadStatusUsecase.fetchVideoList(update)
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if(update.downloadStatus == EntryState.completed) {
                        val expirationDate = it.data?.downloadVideoRequest?.expirationDate

                        if(expirationDate != null) {
                            Timber.info("Updating Downloaded Complete to Db")
                           updateExpirationDateToDbUseCase.executeForPair(Pair(update.videoId, expirationDate))
                                   .subscribeOn(Schedulers.io())
                                   .subscribe({}, { error ->
                                       Timber.error(error, "Error on updating expiration date for a download to db")
                                   })

                        }
                    }

                }, { err ->
                    Timber.error(err)
                })
    }

    /**
     * On success the local row is removed; an HttpException from the backend also removes it,
     * while any other error leaves the row in place.
     */
    private fun updateOfflineStatus(videoId: String, recordState: RecordState) {
        updateOfflineVideoDownloadStatusUsecase.fetchVideos(UpdateOfflineDownloadStatusModel(videoId, recordState))
                .subscribeOn(Schedulers.io())
                .subscribe({
                               deleteOfflineVideoByVideoIdUsecase.deleteById(videoId)
                                       .subscribeOn(Schedulers.io()).
                                               subscribe({}, {
                                                   Timber.info("Error refreshing deleted video state on the backend")
                                               })

                           }, {
                               if(it is HttpException) {
                                   deleteOfflineVideoByVideoIdUsecase.deleteById(videoId)
                                           .subscribeOn(Schedulers.io()).
                                                   subscribe({}, {
                                                       Timber.info("Error refreshing 404 deleted video state on the backend")
                                                   })
                               }
                           }
                          )
    }

    @Synchronized
    private fun processQueue() {
        // poll does not block: it returns null on an empty queue, which ends the run.
        val next = downloadableVideoQueue.poll()
        if(next != null) {
            progressDisposable?.dispose()
            startDownload(next)
        } else {
            Timber.info("Stopping Download Service")
            progressDisposable?.dispose()
            isDownloading = false
            // stopForeground(true) removes the ongoing progress notification before the finished
            // notice is posted under the same id 107.
            stopForeground(true)
            showFinishedNotification()
            stopSelf()
        }
    }

    /**
     * The title follows lastStatus: CANCELLED gives "Download Cancelled", DOWNLOAD_ERROR gives
     * "Download Failed", and COMPLETED or anything else uses the download_finished string.
     */
    private fun showFinishedNotification() {
        val noticationIntent = Intent(this, MyDownloadsActivity::class.java)
        val msg = when(lastStatus){
            DownloadStatus.CANCELLED ->  "Download Cancelled"

            DownloadStatus.DOWNLOAD_ERROR -> "Download Failed"

            else -> getString(R.string.download_finished)
        }

        val pendingIntent = PendingIntent.getActivity(this, 0, noticationIntent,
                                                      PendingIntent.FLAG_UPDATE_CURRENT);
        val notification = NotificationCompat.Builder(this, "ixvirio.drarorex.togyah")
                .setSmallIcon(R.drawable.ic_offline_download)
                .setContentTitle(msg)
                .setContentText(getString(R.string.click_open_downloads))
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setCategory(NotificationCompat.CATEGORY_EVENT)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setStyle(NotificationCompat.BigTextStyle().bigText(getString(R.string.click_open_downloads)))
                .addAction(R.drawable.baseline_movie_black_18dp, getString(R.string.view_downloads), pendingIntent)
                .setOngoing(true)
                .build()

        notificationManager.notify(107, notification)
    }





    /**
     * Handler() with no arguments binds to the looper of the creating thread, the main thread via
     * onBind, and reaches the service's private members through parent.
     */
    class MessageHandler(private val parent: HlsDownloaderService, context: Context): Handler()   {

        override fun handleMessage(msg: Message?) {
            when (msg?.what) {

                // Register a client for progress updates
                1 -> {
                    // replyTo is the client's own Messenger, so it must be set by the sender for
                    // progress broadcasts to reach it.
                    parent.clientMessengers.add(msg.replyTo)

                }
                // Unregister a client
                2 ->  {
                    parent.clientMessengers.remove(msg.replyTo)

                }

                // Enqueue a new download
                3 -> {
                    // The class loader must be set before getParcelable, or unparcelling
                    // HlsDownload from the Bundle can fail with a ClassNotFoundException.
                    msg.data.classLoader = HlsDownload::class.java.classLoader
                    val download: HlsDownload = msg.data.getParcelable("video_data")
                    parent.enqueue(download)
                }

                // Cancel a download
                5 -> {
                    if (msg.data.containsKey("video_id")) {
                        parent.cancelDownload(msg.data.getString("video_id"))
                    }
                }

                // Queue a stored video again by its id
                7 -> {
                    if (msg.data.containsKey("video_id")) {
                        val videoId = msg.data.getString("video_id")
                        // Clients see QUEUED at once, before the stored entry is loaded; a missing
                        // id is broadcast as an empty string.
                        parent.broadcastProgress(VideoDownloadProgress(videoId ?: "", DownloadStatus.QUEUED, 0f, 0f))
                        parent.queueDownloadById(videoId)
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }


}
