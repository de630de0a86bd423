/*
 * Connects a download view model to a background HLS downloader service through Messenger IPC and
 * turns the view model's LiveData into UI actions and service commands. onStart creates a reply
 * Messenger and binds the service. onServiceConnected registers that Messenger (what 1) and drains
 * the view model's pendingEvents queue, and onStop unregisters it (what 2) and unbinds. A
 * non-empty download queue leads to a storage permission check and then startDownload, and a video
 * list opens the quality dialog. A download model is packed into an HlsDownload parcel and sent as
 * what 3, delete and cancel go out as what 5 and what 7, and progress comes back as what 10.
 */
package ixvirio.togyah.app.v3.chapter.ui.activity

import android.Manifest
import android.app.Dialog
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Pair
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Observer
import app.log.Timber
import ixvirio.togyah.app.R
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo
import ixvirio.togyah.app.v3.base.ViewModelActivity
import ixvirio.togyah.app.v3.chapter.download.VideoDownloadViewModel
import ixvirio.togyah.app.v3.chapter.download.VideoDownloadViewModel.DownloadError
import ixvirio.togyah.app.v3.domain.offline.videos.models.HlsDownload
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadInfo
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality
import ixvirio.togyah.app.v3.domain.video.models.VideoItem
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity
import ixvirio.togyah.app.v3.offline.download.FileDownloader
import ixvirio.togyah.app.v3.offline.videos.activity.VideoResolutionSettingDialogFragment
import ixvirio.togyah.app.v3.offline.videos.services.HlsDownloaderService
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import drarorex.library.data.preferences.PreferenceDataHelper
import drarorex.library.utils.AppUtils
import drarorex.library.utils.IconUrls
import drarorex.library.utils.ResourcesProvider
import java.lang.ref.WeakReference

/**
 * Subclasses supply the concrete view model type, and the activity also acts as the listener for
 * the quality dialog, so both of its callbacks lead back into the view model.
 */
@EvdezoInclude
abstract class VideoDownloadActivity<T : VideoDownloadViewModel> : ViewModelActivity<T>(),
    VideoResolutionSettingDialogFragment.VideoQualityListener {
    /**
     * Must be assigned before startHlsDownload runs, because that method reads userId from it and
     * a lateinit read before assignment throws.
     */
    lateinit var prefHelper: PreferenceDataHelper
    /**
     * Null until onServiceConnected and cleared again in onServiceDisconnected, so every send
     * checks it first.
     */
    private var serviceMessenger: Messenger? = null
    private var replyMessenger: Messenger? = null
    /**
     * Set to true as soon as binding is requested (see bindDownloaderService), not only after the
     * connection arrives, so true does not by itself mean serviceMessenger is usable.
     */
    private var isServiceBound = false
    /**
     * Compared against the rc argument in onRequestPermissionsResult, so only the storage request
     * made by checkStoragePermission is handled there.
     */
    private val requestCode = 234
    private val serviceConnection: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, iBinder: IBinder) {
            isServiceBound = true
            serviceMessenger = Messenger(iBinder)
            try {
                // register this client's reply messenger with the service
                val msg = Message.obtain(null, 1)
                // replyTo lets the service address progress messages back to this activity's
                // MessageHandler.
                msg.replyTo = replyMessenger
                serviceMessenger!!.send(msg)
            } catch (e: RemoteException) {
                Timber.error(e)
            }
            // deliver the commands queued while the service was not connected
            while (!viewModel.pendingEvents.isEmpty()) {
                try {
                    // Each pass removes one queued (what, data) pair, so the loop ends once the
                    // queue is empty. A RemoteException on one pair is logged and the remaining
                    // pairs are still attempted.
                    val pair = viewModel.pendingEvents.pop()
                    val msg = Message.obtain(null, pair.first)
                    msg.data = pair.second
                    if (serviceMessenger != null)
                        serviceMessenger?.send(msg)
                } catch (e: RemoteException) {
                    Timber.error(e)
                }

            }
        }

        // Clearing both fields makes startHlsDownload and sendDownloadMessage queue their commands
        // and bind again rather than send to a dead binder.
        override fun onServiceDisconnected(name: ComponentName) {
            serviceMessenger = null
            isServiceBound = false
        }
    }

    /**
     * The no-argument Handler constructor uses the Looper of the creating thread. This handler is
     * created in onStart, so service replies are handled on the main thread and passed straight to
     * the view model.
     */
    @EvdezoInclude
    class MessageHandler(private val presenter: VideoDownloadViewModel) : Handler() {

        override fun handleMessage(msg: Message) {
            val bundle = msg.data
            // Setting the class loader lets the Bundle unparcel the app's own Parcelable classes.
            // msg.data returns this same Bundle, so the assignment for what 10 below replaces this
            // loader.
            bundle.classLoader = HlsDownload::class.java.classLoader
            when (msg.what) {
                // download progress update from the service
                10 -> {
                    val bundle1 = msg.data
                    bundle1.classLoader = VideoDownloadProgress::class.java.classLoader
                    // getParcelable may still return null, and that value is passed on to
                    // onDownloadProgress unchanged.
                    if (msg.data.containsKey("video_progress")) {
                        val progress =
                            msg.data.getParcelable<VideoDownloadProgress>("video_progress")
                        presenter.onDownloadProgress(progress)
                    }
                }

                else -> super.handleMessage(msg)
            }
        }
    }

    /**
     * Replacing the messenger here does not change isServiceBound, so callers must keep the two
     * consistent themselves.
     */
    fun setServiceMessenger(serviceMessenger: Messenger?) {
        this.serviceMessenger = serviceMessenger
    }

    fun getServiceMessenger(): Messenger? {
        return this.serviceMessenger
    }

    /**
     * Downloads subject icon if not found in storage
     *
     * @param context context used to locate the file and build the icon url
     * @param slug    Slug of subject icon
     * @param name    subject name
     */

    protected fun downloadIconIfMissing(context: Context, slug: String, name: String) {
        // A zero-length file is treated the same as a missing one, so an empty icon file is
        // fetched again.
        val file = AppUtils.getSubjectImageFile(context, name)
        if (!file.exists() || file.length() == 0L) {
            val urls = IconUrls(ResourcesProvider(context))
            val downloader = FileDownloader()
            val uri = Uri.parse(urls.getSubjectIconUrl(slug))
            downloader.prepare(uri, file).start()
        }
    }

    /**
     * The only setup step is wiring the LiveData observers below.
     */
    override fun setupViews() {
        observePresenter()
    }

    /**
     * Each observer is tied to this activity's lifecycle and ignores null values, so updates only
     * arrive while the activity is started.
     */
    private fun observePresenter() {
        val presenter = viewModel
        if (presenter != null) {
            // Only a true value starts the permission check, and false is ignored.
            presenter.queueNotEmpty.observe(this, Observer { b ->
                if (b != null && b) {
                    checkStoragePermission()
                }
            })
            presenter.videoItemList.observe(this, Observer { k ->
                if (k != null) {
                    showVideoQualityDialog(k)
                }
            })
            presenter.downloadVideoModel.observe(
                this,
                Observer { m ->
                    if (m != null) {
                        startHlsDownload(m.video, m.videoDownloadInfo)
                    }
                })
            // Any non-null value, false included, shows the first-offline dialog.
            presenter.downloadCompleted.observe(this, Observer { b ->
                if (b != null) {
                    showFirstOfflineDialog()
                }
            })
            presenter.currentVideo.observe(this, Observer { h ->
                if (h != null) {
                    requestVideoDelete(h)
                }
            })
            presenter.pendingVideo.observe(this, Observer { h ->
                if (h != null) {
                    requestVideoCancel(h)
                }
            })
            presenter.deleteResult.observe(this, Observer { b ->
                if (b != null) {
                    showDeleteResult(b)
                }
            })
            presenter.statusMessage.observe(this, Observer { m ->
                if (m != null) {
                    showToast(m)
                }
            })
            presenter.downloadError.observe(this, Observer { b ->
                if (b != null) {
                    handleErrorState(b)
                }
            })
        }
    }

    /**
     * When permission is missing the download waits for onRequestPermissionsResult. Otherwise the
     * view model starts it at once.
     */
    fun checkStoragePermission() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                requestCode
            )
        } else
            viewModel.startDownload()
    }

    /**
     * A null or zero subjectId stops here with a toast, and nothing is queued for the service.
     */
    private fun startHlsDownload(video: VideoItem, hlsDownload: VideoDownloadInfo) {
        if (video.subjectId == null || video.subjectId == 0) {
            Toast.makeText(
                this,
                "Unable to download Video, Try after some time",
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        val bundle = Bundle()
        // The copies serve only as the lookup list for getDurationSeconds and getDeliverySource,
        // where entries are matched by id against hlsDownload.langId.
        val languageSpecificVideos = ArrayList<LanguageSpecificVideo>()
        val languageVideoItems = video.languageVideoItems
        if (languageVideoItems != null) {
            for (languageVideoItem in languageVideoItems) {
                val serializableVideo = LanguageSpecificVideo()
                serializableVideo.deliverySource = languageVideoItem.deliverySource
                serializableVideo.duration = languageVideoItem.duration
                serializableVideo.languageAbbreviation = languageVideoItem.languageAbbreviation
                serializableVideo.language = languageVideoItem.language
                serializableVideo.youtubeId = languageVideoItem.youtubeId
                serializableVideo.id = languageVideoItem.id
                serializableVideo.sourceUrls = languageVideoItem.sourceUrls
                serializableVideo.subtitle = languageVideoItem.subtitle
                languageSpecificVideos.add(serializableVideo)
            }
        }
        // A result of 0 (no matching language, or "0:0") makes the parcel fall back to
        // video.durationSec, and then to 0.
        val duration = getDurationSeconds(hlsDownload.langId, languageSpecificVideos)
        // HlsDownload takes its arguments by position. Missing names become "Video", "" or "All
        // Videos", and a missing thumbnail becomes an empty Uri.
        bundle.putParcelable(
            "video_data", HlsDownload(
                "" + video.videoId,
                prefHelper.userId,
                "" + video.playlistID,
                if (video.videoName == null) "Video" else video.videoName!!,
                "" + video.chapterId,
                if (video.chapterName != null) video.chapterName!! else "",
                "" + video.subjectId,
                if (video.subjectName != null) video.subjectName!! else "",
                Uri.parse(hlsDownload.url),
                hlsDownload.videoFormat,
                Uri.parse(video.thumbnails?.thumbnail360 ?: ""),
                hlsDownload.downloadQuality,
                if (video.playListName == null) "All Videos" else video.playListName!!,
                getDeliverySource(hlsDownload.langId, languageSpecificVideos),
                "",
                hlsDownload.downloadLanguage,
                "" + hlsDownload.langId,
                if (duration > 0) duration else video.durationSec ?: 0,
                hlsDownload.videoEncryptionCipher,
                hlsDownload.rsaEncryptedKey
            )
        )
        // Both flags are checked because isServiceBound becomes true before the connection
        // supplies serviceMessenger. In that gap the request goes to the queue instead.
        if (isServiceBound && serviceMessenger != null) {
            try {
                // request a new video download
                val msg = Message.obtain(null, 3)
                msg.data = bundle
                if (serviceMessenger != null)
                    serviceMessenger!!.send(msg)
            } catch (e: RemoteException) {
                Timber.error(e)
            }

        } else {
            // While unbound or not yet connected, the download request is queued as (3, bundle)
            // and sent from onServiceConnected once binding completes.
            viewModel.pendingEvents.add(
                Pair(
                    3,
                    bundle
                )
            )
            // A bind that was already requested is not repeated, and the queued bundle is sent
            // when onServiceConnected drains pendingEvents.
            if (!isServiceBound)
                bindDownloaderService()
        }
    }

    /**
     * The user's choice returns through onQualitySelected or onCancelled.
     */
    private fun showVideoQualityDialog(videoList: VideoItemList) {
        val fragment = VideoResolutionSettingDialogFragment.newInstance(videoList)
        fragment.show(
            supportFragmentManager,
            VideoResolutionSettingDialogFragment::class.java.simpleName
        )
    }

    /**
     * The matched duration is parsed as "m:s" into seconds. For example, "12:34" gives 12*60+34 =
     * 754, and "1:02:03" uses only the first two parts, giving 62. Without a colon, minutes[1] is
     * out of range, and non-numeric parts throw NumberFormatException. Neither exception is caught
     * here.
     */
    private fun getDurationSeconds(
        langId: Long,
        languageSpecificVideos: List<LanguageSpecificVideo>
    ): Int {
        var durationMins = "0:0"
        for (languageSpecificVideo in languageSpecificVideos) {
            if ("" + langId == languageSpecificVideo.id) {
                durationMins = languageSpecificVideo.duration
                break
            }
        }
        val minutes =
            durationMins!!.split(":".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        return Integer.parseInt(minutes[0]) * 60 + Integer.parseInt(minutes[1])
    }

    /**
     * Returns the delivery source of the first entry whose id equals langId as a string, or ""
     * when none matches.
     */
    private fun getDeliverySource(
        langId: Long,
        languageSpecificVideos: List<LanguageSpecificVideo>
    ): String {
        for (languageSpecificVideo in languageSpecificVideos) {
            if ("" + langId == languageSpecificVideo.id) {
                return languageSpecificVideo.deliverySource!!
            }
        }
        return ""
    }

    /**
     * Both the quality and the language from the dialog go to the view model together.
     */
    override fun onQualitySelected(videoQuality: VideoQuality) {
        val presenter = viewModel
        if (presenter != null) {
            presenter.downloadWithPreferences(
                videoQuality.downloadQuality,
                videoQuality.downloadLanguage
            )
        }
    }

    override fun onCancelled() {
        viewModel.onDownloadStopped()
    }

    /**
     * An empty grantResults array, which Android delivers when the request is interrupted, is
     * handled as a denial and cancels the download.
     */
    public override fun onRequestPermissionsResult(
        rc: Int,
        permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(rc, permissions, grantResults)
        if (rc == requestCode) {
            if (grantResults.size > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                viewModel.startDownload()
            } else {
                viewModel.onDownloadCancelled()
            }
        }
    }

    /**
     * A new reply Messenger is created on each start, and the same instance is later used to
     * unregister in onStop.
     */
    override fun onStart() {
        super.onStart()
        replyMessenger = Messenger(MessageHandler(viewModel))
        bindDownloaderService()
    }

    /**
     * Unbinding comes before super.onStop so the unregister message is sent while the reply
     * Messenger is still current.
     */
    override fun onStop() {
        unbindDownloaderService()
        super.onStop()
    }

    /**
     * Calling startService first makes this a started service, so it keeps running after
     * unbindService until it is stopped. Downloads can therefore continue when the activity is not
     * visible.
     */
    private fun bindDownloaderService() {
        startService(Intent(this, HlsDownloaderService::class.java))
        bindService(
            Intent(this, HlsDownloaderService::class.java), serviceConnection,
            Context.BIND_AUTO_CREATE
        )
        isServiceBound = true
    }

    /**
     * The unregister message carries the same replyTo that was registered in onServiceConnected.
     * It is skipped when no connection has been made yet.
     */
    private fun unbindDownloaderService() {
        if (isServiceBound) {
            try {
                // unregister this client from the service
                val msg = Message.obtain(null, 2)
                msg.replyTo = replyMessenger
                if (serviceMessenger != null)
                    serviceMessenger?.send(msg)
            } catch (e: RemoteException) {
                Timber.error(e)
            }

            unbindService(serviceConnection)
            isServiceBound = false
        }
    }

    /**
     * Cancel is sent as what 7 with the video id.
     */
    private fun requestVideoCancel(v: VideoItem) {
        sendDownloadMessage(v.videoId, 7)
    }

    /**
     * The video id travels as a String under "video_id". This path checks only isServiceBound, so
     * when it is true but serviceMessenger is still null, the message is neither sent nor queued.
     */
    protected fun sendDownloadMessage(videoId: Int, message: Int) {
        val bundle = Bundle()
        bundle.putString("video_id", "" + videoId)
        if (isServiceBound) {
            try {
                val msg = Message.obtain(null, message)
                msg.data = bundle
                if (serviceMessenger != null)
                    serviceMessenger?.send(msg)
            } catch (e: RemoteException) {
                Timber.error(e)
            }
        } else {
            // The command is queued as (message, bundle) and sent once onServiceConnected drains
            // the queue.
            viewModel.pendingEvents.add(Pair(message, bundle))
            bindDownloaderService()
        }
    }

    /**
     * Delete is sent as what 5 with the video id.
     */
    private fun requestVideoDelete(v: VideoItem) {
        sendDownloadMessage(v.videoId, 5)
    }

    /**
     * The success text comes from a string resource, while the failure text is a fixed literal.
     */
    private fun showDeleteResult(success: Boolean) {
        if (success)
            Toast.makeText(this@VideoDownloadActivity, R.string.offline_video_deleted_success, Toast.LENGTH_SHORT).show()
        else
            Toast.makeText(this@VideoDownloadActivity, "Unable to delete video, try after sometime", Toast.LENGTH_SHORT).show()
    }

    private fun showToast(string: String) {
        Toast.makeText(this, string, Toast.LENGTH_SHORT).show()
    }

    /**
     * The custom layout offers two actions: dismiss, or open MyDownloadsActivity and then dismiss.
     */
    private fun showFirstOfflineDialog() {
        val dialog = Dialog(this)
        val viewD =
            dialog.layoutInflater.inflate(R.layout.dialog_first_offline_video, null, false)
        dialog.setContentView(viewD)
        viewD.findViewById<View>(R.id.tv_dismiss).setOnClickListener(
            DismissDialogListener(
                dialog
            )
        )
        viewD.findViewById<View>(R.id.tv_view_downloads).setOnClickListener {
            // The activity is passed inside a WeakReference, so the start call does not hold a
            // strong reference to it.
            MyDownloadsActivity.start(WeakReference(this))
            dialog.dismiss()
        }
        if (dialog.window != null) {
            // The width is set after setContentView so the dialog fills the screen horizontally
            // and wraps its content vertically.
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
        dialog.show()
    }

    /**
     * Four DownloadError values map to toasts, and any other value is ignored.
     */
    private fun handleErrorState(downloadError: DownloadError) {
        when (downloadError) {
            DownloadError.PERMISSION_ERROR -> showPermissionError()
            DownloadError.VIDEO_LIMIT_EXCEED -> showVideoLimitError()
            DownloadError.LANGUAGE_PREFERENCE_ERROR -> showQualityNotFoundError()
            DownloadError.INTERNET_ERROR -> showInternetError()
            else -> {
            }
        }
    }

    private fun showInternetError() {
        Toast.makeText(
            this,
            "Check your internet connection",
            Toast.LENGTH_LONG
        ).show()
    }

    private fun showVideoLimitError() {
        Toast.makeText(
            this@VideoDownloadActivity,
            "You have reached video download limit",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showQualityNotFoundError() {
        Toast.makeText(
            this@VideoDownloadActivity,
            "Video quality not found for this video",
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun showPermissionError() {
        Toast.makeText(
            this@VideoDownloadActivity,
            "Permission required to download video",
            Toast.LENGTH_SHORT
        ).show()
    }

    @EvdezoInclude
    private class DismissDialogListener(private val dialog: Dialog) : View.OnClickListener {
        override fun onClick(v: View) {
            dialog.dismiss()
        }
    }
}
