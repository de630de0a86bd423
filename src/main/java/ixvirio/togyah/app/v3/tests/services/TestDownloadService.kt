/*
 * Runs a bound and started Android service that downloads tests for offline use, one at a time,
 * from a queue that client messages fill. Clients talk to it through a Messenger: IncomingHandler
 * registers reply messengers and turns add, re-add and cancel requests into queue operations, and
 * each status change is sent back to every registered client as a progress message. Each test
 * moves through loading its details, saving them to the local database, then fetching its exam,
 * question and choice images one after another. Each finishing or failing step calls processQueue
 * to start the next test. The steps share currentDownload, isDownloading, cancelRequested and
 * currentStatus, and their results are observed on the main thread. When the queue is empty, the
 * service leaves the foreground, posts a completion notification and stops itself.
 */
package ixvirio.togyah.app.v3.tests.services

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import dagger.android.DaggerService
import ixvirio.togyah.app.R
import ixvirio.togyah.app.v3.data.offline.model.TestDownloadStatus
import ixvirio.togyah.app.v3.data.offline.models.UpdateTestToServerModel
import ixvirio.togyah.app.v3.domain.offline.interactors.AllTestsInteractor
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestSaver
import ixvirio.togyah.app.v3.domain.offline.interactors.OfflineTestsInteractor
import ixvirio.togyah.app.v3.domain.offline.interactors.SingleTestLoader
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDeleter
import ixvirio.togyah.app.v3.domain.offline.interactors.TestDetailLoader
import ixvirio.togyah.app.v3.domain.offline.interactors.TestEntryInteractor
import ixvirio.togyah.app.v3.domain.offline.interactors.TestRecordInteractor
import ixvirio.togyah.app.v3.domain.offline.interactors.TestSubmitter
import ixvirio.togyah.app.v3.domain.offline.sync.TestDownloadData
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateOfflineImageUri
import ixvirio.togyah.app.v3.domain.offline.sync.UpdateType
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.EntryState
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.RecordState
import ixvirio.togyah.app.v3.domain.tests.models.ExamReqModel
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.offline.download.DownloadStorage
import ixvirio.togyah.app.v3.offline.download.FileDownloader
import ixvirio.togyah.app.v3.offline.tests.models.TestDownloadProgress
import ixvirio.togyah.app.v3.tests.models.TestDownload
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.util.ArrayList
import java.util.concurrent.LinkedBlockingQueue
import javax.inject.Inject
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ResourcesProvider

class TestDownloadService : DaggerService() {

    /**
     * Loads a test's detail data from its series path, id and series type; performDownload starts
     * each test here.
     */
    @Inject
    internal lateinit var testDownloadUseCase: TestDetailLoader

    @Inject
    internal lateinit var addTestDownloadStatusUseCase: OfflineTestSaver

    @Inject
    internal lateinit var updateTestDownloadStatusUseCase: TestRecordInteractor

    @Inject
    internal lateinit var updateTestDownloadStatusToServeUseCase: TestEntryInteractor

    @Inject
    internal lateinit var updateOfflineImageUriUseCase: OfflineTestsInteractor

    @Inject
    internal lateinit var saveTestToDbUseCase: TestSubmitter

    @Inject
    internal lateinit var getTestDownloadStatusByIdUseCase: SingleTestLoader

    @Inject
    internal lateinit var removeTestFromCacheUseCase: TestDeleter

    @Inject
    internal lateinit var updateQueuedAndDownloadingAsFailedUseCase: AllTestsInteractor

    private lateinit var clientMessenger: Messenger

    /**
     * True from the first startDownload of a run until the queue empties. The enqueue paths read
     * it to decide whether to start processQueue, and startDownload reads it to go foreground only
     * once per run.
     */
    @Volatile
    private var isDownloading: Boolean = false
    /**
     * The test being worked on. Later async steps (saveTestToDb, downloadImages) read it instead
     * of receiving it, and cancelDownloadById reads it to choose between flagging and removing. It
     * keeps its last value after the queue empties.
     */
    private var currentDownload: TestDownload? = null
    private lateinit var notificationManager: NotificationManager
    private var downloadDisposable: Disposable? = null

    private lateinit var downloadFolderProvider: DownloadStorage
    private lateinit var remoteIconProvider: IconUrls
    /**
     * Set only by cancelDownloadById for the running test. It is checked after the detail load and
     * before each image, and cleared at the start of every processQueue.
     */
    private var cancelRequested: Boolean = false

    /**
     * Tests waiting in FIFO order; the running test has already been polled off it.
     */
    private val downloadQueue = LinkedBlockingQueue<TestDownload>()
    private val disposables = CompositeDisposable()

    /**
     * The last status passed to publishStatus, whatever the test. recordTestStatus compares
     * against it to send server updates only on a change, and the completion notification takes
     * its title from it.
     */
    private var currentStatus = DownloadStatus.UNKNOWN

    /**
     * Reply messengers added by MSG_REGISTER_CLIENT. Nothing stops duplicates, so a client that
     * registers twice gets every message twice.
     */
    private val clientMessengers = ArrayList<Messenger>()

    override fun onCreate() {
        super.onCreate()
        downloadFolderProvider = DownloadStorage(this)
        remoteIconProvider = IconUrls(ResourcesProvider(this))
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        createNotificationChannel()
        // Runs on every creation of the service, before any new work. Each record the interactor
        // returns is reported as DOWNLOAD_ERROR at 0 percent, but only to clients registered by
        // the time the result arrives on the main thread.
        markInterruptedDownloadsFailed()
    }

    override fun onDestroy() {
        // Disposes every subscription that was added to disposables; subscriptions never added to
        // it are not touched here.
        disposables.dispose()
        super.onDestroy()
    }

    private fun markInterruptedDownloadsFailed() {
        val markFailedWhenInterrupted = updateQueuedAndDownloadingAsFailedUseCase.execute()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    for (statusModel in it) {
                        broadcastProgress(TestDownloadProgress(statusModel.parentTestId, statusModel.testName, DownloadStatus.DOWNLOAD_ERROR, 0f))
                    }
                }, { })
        disposables.addAll(markFailedWhenInterrupted)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null && intent.action != null) {
            if (intent.action == ACTION_CANCEL_DOWNLOAD) {
                currentDownload?.let {
                }
            }
        }
        // START_STICKY asks the system to recreate the service if it is killed while started.
        return Service.START_STICKY
    }

    /**
     * Each bind wraps a new IncomingHandler in a new Messenger and replaces clientMessenger. The
     * handler is built on the thread that calls onBind, which for a service is the main thread, so
     * incoming messages are handled there.
     */
    override fun onBind(intent: Intent?): IBinder? {
        clientMessenger = Messenger(IncomingHandler(this, this@TestDownloadService))
        return clientMessenger.binder
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from API 26; on older versions the channel id given to
        // the builders is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Register the channel with the system
            val channel = NotificationChannel(
                    CHANNEL_ID,
                    NOTIFICATION_CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT)
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Null is ignored. Stores a QUEUED record at 0 percent, appends the test, tells clients, and
     * starts processing only when idle; otherwise the test waits for processQueue. Duplicates are
     * not checked, so the same test sent twice is queued and downloaded twice.
     */
    private fun enqueueDownload(testDownload: TestDownload?) {
        testDownload?.let {
            saveDownloadStatus(testDownload)
            downloadQueue.add(testDownload)
            broadcastProgress(TestDownloadProgress(testDownload.parentTestId, testDownload.testName, DownloadStatus.QUEUED, 0f))
            if (!isDownloading) {
                processQueue()
            }
        }
    }

    /**
     * Re-queues a test already known to storage: the TestDownload is rebuilt from the stored
     * record. The broadcast keeps the record's old percentage even though its status becomes
     * QUEUED. If the lookup fails, clients get DOWNLOAD_ERROR with an empty name.
     */
    private fun enqueueDownloadById(testId: Long) {
        getTestDownloadStatusByIdUseCase.loadTest(testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val testDownload = TestDownload(it.parentTestId, it.testName, it.testSeriesPath, it.testSeriesType)
                    downloadQueue.add(testDownload)
                    it.downloadStatus = DownloadStatus.QUEUED
                    // Unlike enqueueDownload, this goes through recordTestStatus, so the server
                    // also gets a queued update when currentStatus differs.
                    recordTestStatus(it)
                    broadcastProgress(TestDownloadProgress(it.parentTestId, it.testName, DownloadStatus.QUEUED, it.percentage))
                    if (!isDownloading) {
                        processQueue()
                    }
                }, {
                    broadcastProgress(TestDownloadProgress(testId, "", DownloadStatus.DOWNLOAD_ERROR, 0f))
                })
    }

    private fun updateStatusOnServer(testId: Long, testSeriesPath: String, entryState: EntryState, recordState: RecordState) {
        // Fire-and-forget: errors are dropped, and no observeOn is needed because the result is
        // unused.
        updateTestDownloadStatusToServeUseCase.invoke(UpdateTestToServerModel(testId, testSeriesPath, entryState, recordState))
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { })
    }

    private fun cancelDownloadById(testId: Long) {
        // Nothing happens if the stored record cannot be loaded. Otherwise the cached data is
        // deleted, the test is flagged or dropped from the queue, and clients get CANCELLED. No
        // status is stored or shown in the notification here.
        getTestDownloadStatusByIdUseCase.loadTest(testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ status ->
                    removeFromCache(testId)
                    // The running test is only flagged; a queued one is dropped from the queue
                    currentDownload.let {
                        if (it != null && it.parentTestId == testId) {
                            // The running test stops only at its next check, after the detail load
                            // or before the next image. An image already being fetched completes
                            // first.
                            cancelRequested = true
                        } else {
                            // Only the first matching entry is removed; a second queued copy of
                            // the same test stays.
                            downloadQueue.firstOrNull { it.parentTestId == testId }
                                    ?.let {
                                        downloadQueue.remove(it)
                                    }
                        }
                    }
                    broadcastProgress(TestDownloadProgress(status.parentTestId, status.testName, DownloadStatus.CANCELLED, 0f))
                }, { })
    }

    private fun removeFromCache(testId: Long) {
        // Deletion runs asynchronously; cancelDownloadById goes on without waiting for it.
        removeTestFromCacheUseCase.deleteTest(testId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
    }

    private fun saveDownloadStatus(testDownload: TestDownload) {
        // The record is stored with id 0, QUEUED status and 0 percent.
        val testDownloadStatus = TestDownloadStatus(0L, testDownload.parentTestId, testDownload.testName, testDownload.testSeriesPath, DownloadStatus.QUEUED, testDownload.testSeriesType, 0f)
        val disposable = addTestDownloadStatusUseCase.saveTest(testDownloadStatus)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        disposables.add(disposable)
    }

    /**
     * Called once to start a run and again after each test ends through success, error or cancel.
     * It clears cancelRequested so that cancelling one test does not affect the next.
     */
    private fun processQueue() {
        cancelRequested = false
        if (!downloadQueue.isEmpty()) {
            downloadDisposable?.dispose()
            val download = downloadQueue.poll()
            startDownload(download)
        } else {
            timber.log.Timber.i("Stopping Download Service")
            downloadDisposable?.dispose()
            isDownloading = false
            // Removing the foreground progress notification first lets the completion
            // notification, posted under the same id, stay after the service stops.
            stopForeground(true)
            showCompletionNotification()
            stopSelf()
        }
    }

    /**
     * currentDownload is set before the notification is built, so the title shows this test's
     * name. Later tests in the run reuse the foreground notification that showProgressNotification
     * keeps updating.
     */
    private fun startDownload(download: TestDownload) {
        this.currentDownload = download

        if (!isDownloading) {
            val notification = showProgressNotification(TestDownloadProgress(currentDownload!!.parentTestId, currentDownload!!.testName, DownloadStatus.STARTED, 0f))
            notification?.let {
                startForeground(NOTIFICATION_ID, notification)
            }
        }

        isDownloading = true
        performDownload(download)
    }

    private fun performDownload(download: TestDownload) {
        // Stores DOWNLOADING at 0 percent before the detail request goes out.
        publishStatus(download, DownloadStatus.DOWNLOADING)
        val disposable = testDownloadUseCase.loadTestDetail(ExamReqModel(download.testSeriesPath, download.parentTestId, download.testSeriesType))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A test cancelled during the detail load is skipped without saving. Its last
                    // stored status stays whatever was published before.
                    if (cancelRequested) {
                        processQueue()
                    } else {
                        saveTestToDb(it)
                    }
                }, {
                    publishStatus(download, DownloadStatus.DOWNLOAD_ERROR)
                    processQueue()
                })
        disposables.add(disposable)
    }

    /**
     * Images are fetched only after the save succeeds. A failed save marks the current test
     * DOWNLOAD_ERROR at 0 percent and moves on without images.
     */
    private fun saveTestToDb(testDownloadData: TestDownloadData) {
        saveTestToDbUseCase.submitTest(testDownloadData)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    downloadTestImages(testDownloadData)
                }, {
                    currentDownload?.let {
                        publishStatus(it, DownloadStatus.DOWNLOAD_ERROR, 0f)
                    }
                    processQueue()
                })
    }

    /**
     * Builds the list of images still missing on disk: the exam icon, and each question and choice
     * that has a remote URI. Files that already exist are skipped, so a repeated download fetches
     * only what is missing. An empty list ends the test right away as COMPLETED at 100 percent.
     */
    private fun downloadTestImages(testDownloadData: TestDownloadData) {
        val imagesUri = mutableListOf<UpdateOfflineImageUri>()
        testDownloadData.exam?.let { exam ->
            val examImagePath = "exam/ex_" + exam.id + ".jpg"
            // The local path is testsDir plus exam/ex_<id>.jpg, for example exam/ex_42.jpg for
            // exam 42. The icon URL is built from iconSlug only if that file is missing.
            val examFileLocalPath = getDownloadFile(examImagePath)
            if (!examFileLocalPath.exists()) {
                val examRemoteImagePath = resolveIconUrl(exam.iconSlug)
                val updateOfflineImageUri = UpdateOfflineImageUri(UpdateType.EXAM, exam.id, examFileLocalPath.absolutePath, examRemoteImagePath)
                imagesUri.add(updateOfflineImageUri)
            }
        }

        testDownloadData.questions?.let { questions ->
            for (question in questions) {
                question.remoteImageUri?.let { imagePath ->
                    val questionImagePath = "question/q_" + question.id + ".jpg"
                    val questionFileLocalPath = getDownloadFile(questionImagePath)
                    if (!questionFileLocalPath.exists()) {
                        val questionImage = UpdateOfflineImageUri(UpdateType.QUESTION, question.id, questionFileLocalPath.absolutePath, imagePath)
                        imagesUri.add(questionImage)
                    }
                }
            }
        }

        testDownloadData.choices?.let { choices ->
            for (choice in choices) {
                choice.remoteImageUri?.let { imagePath ->
                    val choiceImagePath = "choice/q_" + choice.id + ".jpg"
                    // Choices also use the q_ prefix, but the choice folder keeps their files
                    // apart from question files with the same id.
                    val choiceFileLocalPath = getDownloadFile(choiceImagePath)
                    if (!choiceFileLocalPath.exists()) {
                        val choiceImage = UpdateOfflineImageUri(UpdateType.CHOICE, choice.id, choiceFileLocalPath.absolutePath, imagePath)
                        imagesUri.add(choiceImage)
                    }
                }
            }
        }

        if (imagesUri.size > 0) {
            downloadImages(imagesUri, 0)
        } else {
            currentDownload?.let {
                publishStatus(it, DownloadStatus.COMPLETED, 100f)
            }
            processQueue()
        }
    }

    private fun resolveIconUrl(iconSlug: String): String {
        val remoteImagePath = remoteIconProvider.getExamIconUrl(iconSlug)
        return remoteImagePath
    }

    /**
     * Fetches images one at a time by recursion: each call handles imagesUri[position], and its
     * progress subscription makes the call for position + 1. Once an image fails,
     * currentQuestionStatus carries DOWNLOAD_ERROR forward. The call past the last index then
     * publishes DOWNLOAD_ERROR or COMPLETED, both at 100 percent.
     */
    private fun downloadImages(imagesUri: MutableList<UpdateOfflineImageUri>, position: Int, currentQuestionStatus: DownloadStatus = DownloadStatus.DOWNLOADING) {
        // Checked before each image; a cancelled test goes back to the queue without a status
        // being published.
        if (cancelRequested) {
            processQueue()
            return
        }
        if (position >= imagesUri.size) {
            currentDownload?.let {
                if (currentQuestionStatus == DownloadStatus.DOWNLOAD_ERROR) {
                    publishStatus(it, DownloadStatus.DOWNLOAD_ERROR, 100f)
                } else {
                    publishStatus(it, DownloadStatus.COMPLETED, 100f)
                }
            }

            processQueue()
            return
        }
        val fileDownloader = FileDownloader()

        fileDownloader.progressFlowable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only COMPLETED, DOWNLOAD_ERROR and CANCELLED events act; other events are
                    // ignored, so progress within one file does not move the notification.
                    if (it.downloadStatus == DownloadStatus.COMPLETED) {
                        saveOfflineImageUri(imagesUri[position])

                        currentDownload?.let {
                            // Percent of images done: with 3 images, after the second one
                            // (position 1) it is 2 * 100 / 3 = 66.67, shown as 66 in the
                            // notification. currentStatus is already DOWNLOADING, so no server
                            // update goes out.
                            publishStatus(it, DownloadStatus.DOWNLOADING, ((position + 1) * 100f) / imagesUri.size)
                        }
                        if (currentQuestionStatus == DownloadStatus.DOWNLOAD_ERROR) downloadImages(imagesUri, position + 1, DownloadStatus.DOWNLOAD_ERROR) else
                            downloadImages(imagesUri, position + 1)
                    } else if (it.downloadStatus == DownloadStatus.DOWNLOAD_ERROR || it.downloadStatus == DownloadStatus.CANCELLED) {
                        // A failed image does not stop the download, but the test ends up marked as failed
                        downloadImages(imagesUri, position + 1, DownloadStatus.DOWNLOAD_ERROR)
                    }
                }, { }, { })

        // The remote string is parsed as the source, and the stored offline path is the target
        // file.
        val urlString = Uri.parse(imagesUri[position].remoteImageUri)
        fileDownloader.prepare(urlString, File(imagesUri[position].offlineImageUri))
        fileDownloader.start()
    }

    /**
     * Stores the image's local path without waiting; the next image starts before this finishes.
     */
    private fun saveOfflineImageUri(imageOfflineUri: UpdateOfflineImageUri) {
        updateOfflineImageUriUseCase.invoke(imageOfflineUri)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
    }

    /**
     * All image files sit under testsDir, in the exam, question and choice subfolders.
     */
    private fun getDownloadFile(filename: String) = File(downloadFolderProvider.testsDir, filename)

    /**
     * Fans one status out to storage (id 0), clients and the notification. currentStatus must be
     * set last, because recordTestStatus compares against its previous value.
     */
    private fun publishStatus(testDownload: TestDownload, status: DownloadStatus, percent: Float = 0f) {

        val testDownloadStatus = TestDownloadStatus(0L, testDownload.parentTestId,
                testDownload.testName,
                testDownload.testSeriesPath,
                status,
                testDownload.testSeriesType,
                percent)
        recordTestStatus(testDownloadStatus)
        val testDownloadProgress = TestDownloadProgress(testDownload.parentTestId, testDownload.testName, status, percent)
        broadcastProgress(testDownloadProgress)

        showProgressNotification(testDownloadProgress)
        currentStatus = status
    }

    /**
     * Builds a new Message and Bundle for each client under the key "test_progress". A client
     * whose process died throws RemoteException, is skipped, and stays in the list.
     */
    private fun broadcastProgress(progress: TestDownloadProgress) {
        for (messenger in clientMessengers) {
            try {
                val msg = Message.obtain(null, MSG_TEST_DOWNLOAD_PROGRESS)
                val bundle = Bundle()
                bundle.putParcelable("test_progress", progress)
                msg.data = bundle
                messenger.send(msg)
            } catch (e: RemoteException) {
            }
        }
    }

    private fun recordTestStatus(testDownloadStatus: TestDownloadStatus) {
        // One thread keeps the stored status in the order published: the last image's DOWNLOADING
        // must not land after COMPLETED.
        val disposable = updateTestDownloadStatusUseCase.invoke(testDownloadStatus)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ }, { })
        disposables.add(disposable)

        // currentStatus is service-wide, so a change is measured against the last published status
        // of any test. For example, DOWNLOADING after the previous test's COMPLETED sends queued
        // for the new test, and later DOWNLOADING updates send nothing.
        if (currentStatus != testDownloadStatus.downloadStatus) {
            var entryState = EntryState.queued
            var recordState = RecordState.active

            // COMPLETED, DOWNLOAD_ERROR and CANCELLED map to completed, failed and cancelled.
            // QUEUED and every other status, such as DOWNLOADING, send queued, and the record
            // state is always active.
            when (testDownloadStatus.downloadStatus) {
                DownloadStatus.COMPLETED -> {
                    entryState = EntryState.completed
                    recordState = RecordState.active
                }
                DownloadStatus.DOWNLOAD_ERROR -> {
                    entryState = EntryState.failed
                    recordState = RecordState.active
                }
                DownloadStatus.CANCELLED -> {
                    entryState = EntryState.cancelled
                    recordState = RecordState.active
                }
                DownloadStatus.QUEUED -> {
                    entryState = EntryState.queued
                    recordState = RecordState.active
                }
                else -> {
                }
            }
            updateStatusOnServer(testDownloadStatus.parentTestId, testDownloadStatus.testSeriesPath, entryState, recordState)
        }
    }

    /**
     * Uses the same id as the progress notification, so it replaces it. It is auto-cancelled when
     * tapped and opens MyDownloadsActivity with IS_TEST set.
     */
    private fun showCompletionNotification() {
        val myDownloadLaunchIntent = Intent(this, MyDownloadsActivity::class.java)
                .apply {
                    putExtra("IS_TEST", true)
                }
        // Only the last published status counts, so after mixed results the title reflects the
        // final test alone.
        val title = when (currentStatus) {
            DownloadStatus.CANCELLED -> DOWNLOAD_CANCELLED
            DownloadStatus.DOWNLOAD_ERROR -> DOWNLOAD_FAILED
            else -> getString(R.string.download_finished)
        }

        // Request code 0 with FLAG_UPDATE_CURRENT makes this and the progress notification share
        // one PendingIntent, updated with the latest extras.
        val myDownloadPendingIntent = PendingIntent.getActivity(this, 0, myDownloadLaunchIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        val builder = androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_offline_download)
                .setContentTitle(title as CharSequence)
                .setContentText(getString(R.string.click_open_downloads) as CharSequence)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX)
                .setCategory("event")
                .setContentIntent(myDownloadPendingIntent)
                .setAutoCancel(true)
                .setChannelId(CHANNEL_ID)
                .setStyle(androidx.core.app.NotificationCompat.BigTextStyle()
                        .bigText(getString(R.string.click_open_downloads) as CharSequence))
                .addAction(R.drawable.baseline_movie_black_18dp, getString(R.string.view_downloads), myDownloadPendingIntent)
                .setOnlyAlertOnce(true)
                .build()


        notificationManager.notify(NOTIFICATION_ID, builder)
    }

    /**
     * Returns null only when no test is current. Negative percentages show as 0 and fractions are
     * cut off, so 66.67 shows as 66. Each call reposts under NOTIFICATION_ID, and setOnlyAlertOnce
     * keeps the updates silent after the first alert.
     */
    private fun showProgressNotification(testDownloadProgress: TestDownloadProgress): Notification? {
        if (currentDownload == null) return null
        val progress = if (testDownloadProgress.downloadedPercent > 0) testDownloadProgress.downloadedPercent else 0f
        val myDownloadLaunchIntent = Intent(this, MyDownloadsActivity::class.java)
                .apply {
                    putExtra("IS_TEST", true)
                }
        val myDownloadPendingIntent = PendingIntent.getActivity(this, 0, myDownloadLaunchIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val builder = androidx.core.app.NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.drawable.ic_offline_download)
                .setContentTitle(currentDownload!!.testName as CharSequence)
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_DEFAULT)
                .setCategory("service")
                .setContentIntent(myDownloadPendingIntent)
                .addAction(R.drawable.baseline_movie_black_18dp, getString(R.string.view_downloads), myDownloadPendingIntent)
                .setOnlyAlertOnce(true)
                .setChannelId(CHANNEL_ID)
                .setProgress(100, progress.toInt(), false)
                .setContentText("${progress.toInt()}% completed" as CharSequence)
                .build()

        notificationManager.notify(NOTIFICATION_ID, builder)
        return builder
    }

    /**
     * The message codes and the bundle keys "test_data", "test_id" and "test_progress" must match
     * what clients send and read. Codes 1, 2, 3, 5 and 7 come in, and 10 goes out.
     */
    companion object {

        private const val CHANNEL_ID = "ixvirio.drarorex.togyah.testdownload"
        private const val NOTIFICATION_CHANNEL_NAME = "TestDownloadServiceNotificationChannel"
        private const val ACTION_CANCEL_DOWNLOAD = "ixvirio.drarorex.togyah.testdownload.cancelDownload"
        private const val NOTIFICATION_ID = 108

        private const val DOWNLOAD_FAILED = "Download Failed"
        private const val DOWNLOAD_CANCELLED = "Download Cancelled"

        private const val MSG_REGISTER_CLIENT = 1
        private const val MSG_UNREGISTER_CLIENT = 2
        private const val MSG_ASK_TO_ADD_NEW_TEST = 3
        private const val MSG_ASK_TO_CANCEL_TEST = 5
        private const val MSG_ASK_TO_ADD_EXISTING_TEST = 7
        private const val MSG_TEST_DOWNLOAD_PROGRESS = 10

    }

    /**
     * Runs on the looper of the thread that built it, which is where every queue and status change
     * below starts. Unknown message codes go to the base Handler.
     */
    internal class IncomingHandler(private val parent: TestDownloadService, context: Context) : Handler() {
        override fun handleMessage(msg: Message?) {
            when (msg?.what) {
                // Registration uses msg.replyTo, so a client must set it on both register and
                // unregister messages.
                MSG_REGISTER_CLIENT -> parent.clientMessengers.add(msg.replyTo)
                MSG_UNREGISTER_CLIENT -> parent.clientMessengers.remove(msg.replyTo)
                MSG_ASK_TO_ADD_NEW_TEST -> {
                    val bundle = msg.data
                    // The bundle's class loader must be set before getParcelable, or unparcelling
                    // TestDownload can fail with ClassNotFoundException.
                    bundle.classLoader = TestDownload::class.java.classLoader
                    val testDownload = msg.data.getParcelable<TestDownload>("test_data")
                    parent.enqueueDownload(testDownload)
                }
                MSG_ASK_TO_ADD_EXISTING_TEST -> {
                    // Messages without "test_id" are ignored, so a missing key cannot be read as
                    // the default 0.
                    if (msg.data.containsKey("test_id")) {
                        val testId = msg.data.getLong("test_id")
                        parent.enqueueDownloadById(testId)
                    }
                }
                MSG_ASK_TO_CANCEL_TEST -> {
                    if (msg.data.containsKey("test_id")) {
                        parent.cancelDownloadById(msg.data.getLong("test_id"))
                    }
                }
                else -> super.handleMessage(msg)
            }
        }
    }
}
