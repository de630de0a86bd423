/*
 * Base activity that turns presenter callbacks into offline video downloads, relaying each request
 * to HlsDownloaderService over a Messenger and passing its progress back to the presenter.
 * Subclasses pick the presenter type. The service is started and bound in onStart and unbound in
 * onStop. Requests made before the binding completes wait in pendingMessages and are flushed once
 * the connection has registered replyMessenger. Storage permission is checked before the download
 * path in hideLoading starts, and several view callbacks show toasts or a dialog about download
 * and delete results.
 */
package ixvirio.togyah.app.v3.offline.videos.activity;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.utils.RsaKeyManager;
import ixvirio.togyah.app.newDesign.videos.models.LanguageSpecificVideo;
import ixvirio.togyah.app.newDesign.videos.models.Video;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.ChapterVideosUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoByIdUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDetailUseCase;
import ixvirio.togyah.app.v3.domain.offline.videos.interactors.VideoDownloadInfoInteractor;
import ixvirio.togyah.app.v3.domain.offline.videos.models.HlsDownload;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadInfo;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoDownloadProgress;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoItemList;
import ixvirio.togyah.app.v3.domain.offline.videos.models.VideoQuality;
import ixvirio.togyah.app.v3.offline.activity.MyDownloadsActivity;
import ixvirio.togyah.app.v3.offline.download.FileDownloader;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosPresenter;
import ixvirio.togyah.app.v3.offline.videos.presenter.OfflineVideosView;
import ixvirio.togyah.app.v3.offline.videos.services.HlsDownloaderService;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import drarorex.library.base.DefaultPresenterActivity;
import drarorex.library.data.preferences.PreferenceDataHelper;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public abstract class BaseOfflineVideosActivity<V extends OfflineVideosPresenter> extends DefaultPresenterActivity<V> implements HasSupportFragmentInjector, VideoResolutionSettingDialogFragment.VideoQualityListener, OfflineVideosView<V> {

  protected VideoDetailUseCase videoDetailUseCase;
  /**
   * Supplies the public key string handed to the presenter on every download start and quality
   * download.
   */
  protected RsaKeyManager newTrustManager;
  protected VideoByIdUseCase videoRepository;
  protected ChapterVideosUseCase chapterVideosUseCase;
  protected VideoDownloadInfoInteractor videoDownloadInfoInteractor;
  protected PreferenceDataHelper userSession;

  DispatchingAndroidInjector<Fragment> fragmentInjector;

  DispatchingAndroidInjector<android.app.Fragment> frameworkFragmentInjector;

  /**
   * Matched in onRequestPermissionsResult to tell this storage request apart from any other
   * permission result.
   */
  private final int storagePermissionRequestCode = 234;

  /**
   * Fetches the subject icon into the file AppUtils maps to subjectId, resolving url through
   * IconUrls first.
   */
  protected void downloadFile(Context context, String url, String subjectId) {
    File subjectImageFile1 = AppUtils.getSubjectImageFile(context, subjectId);
    // A file that does not exist reports length 0, so the download runs only when the icon is
    // absent; an existing file, even an empty one, is left as is.
    if (!subjectImageFile1.exists() && subjectImageFile1.length() == 0) {
      new FileDownloader().prepare(Uri.parse(new IconUrls(new ResourcesProvider(context)).getSubjectIconUrl(url)),
          subjectImageFile1, null).start();
    }
  }

  @Override
  public void hideLoading() {
    // Used here to begin the download: without write-storage permission it asks for it and
    // onRequestPermissionsResult resumes, otherwise the key and SDK flag go straight to the
    // presenter.
    if (ActivityCompat
        .checkSelfPermission(BaseOfflineVideosActivity.this, "android.permission.WRITE_EXTERNAL_STORAGE")
        != PackageManager.PERMISSION_GRANTED) {

      // Permission is not granted
      ActivityCompat.requestPermissions(BaseOfflineVideosActivity.this,
          new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"},
          storagePermissionRequestCode);

    } else {
      getPresenter().startDownload(newTrustManager.getPublicKeyString(), isBelowKitKat());
    }
  }

  private boolean isBelowKitKat() {
    // True only below API 19; the presenter receives it with each download start.
    return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
  }

  @Override
  public void showEmptyState() {
    Toast.makeText(this, "Video quality not found for this video", Toast.LENGTH_SHORT).show();
  }

  @Override public void showOfflineItem(VideoItemList item) {
    // The dialog reports back through this activity's VideoQualityListener methods,
    // onQualitySelected and onCancelled below.
    VideoResolutionSettingDialogFragment dialogFragment = VideoResolutionSettingDialogFragment
        .Companion
        .newInstance(item);
    dialogFragment.show(getSupportFragmentManager(),
        VideoResolutionSettingDialogFragment.class.getSimpleName());
  }

  @Override
  public void showDownloadOptions(Video data, VideoDownloadInfo downloadInfo) {
    // Without a subject id the download is refused before anything is built or queued.
    if (TextUtils.isEmpty(data.getSubjectId())) {
      Toast.makeText(this, "Unable to download Video, Try after some time", Toast.LENGTH_SHORT)
          .show();
      return;
    }
    Bundle data1 = new Bundle();

    // A result of 0 means no language matched, and the video's own duration is used below instead.
    int durationSeconds = getDurationSeconds(downloadInfo.getLangId(), data.getLanguages());

    // Packs video, chapter, subject, stream, language and key details into the parcel sent as code
    // 3; the thumbnail uses the 360 variant when a thumbnail set exists, otherwise the single
    // thumbnail URL.
    HlsDownload hlsDownload = new HlsDownload(String.valueOf(data.getId()),
        userSession.getUserId(),
        String.valueOf(data.getPlaylistId()),
        data.getTitle(),
        String.valueOf(data.getChapterId()),
        data.getChapterName(),
        data.getSubjectId(),
        data.getSubjectName(),
        Uri.parse(downloadInfo.getUrl()), downloadInfo.getVideoFormat(),
        Uri.parse(data.getThumbnails() != null ? data.getThumbnails().get360() : data.getThumbnail()),
        downloadInfo.getDownloadQuality(), data.getPlaylistName(), data.getSource(), "",
        downloadInfo.getDownloadLanguage(), String.valueOf(downloadInfo.getLangId()),
        durationSeconds > 0 ? durationSeconds : data.getDurationS(),
        downloadInfo.getVideoEncryptionCipher(),
        downloadInfo.getRsaEncryptedKey()
    );
    data1.putParcelable("video_data", hlsDownload);
    // serviceBound becomes true as soon as binding is requested, so while the connection is still
    // pending serviceMessenger is null and the request is queued rather than dropped.
    if (serviceBound) {
      try {
        Message msg = Message.obtain(null, 3);
        msg.setData(data1);
        if (serviceMessenger != null) {
          serviceMessenger.send(msg);
        } else {
          pendingMessages.add(new Pair<>(3, data1));
        }
      } catch (RemoteException e) {
        timber.log.Timber.d(e);
      }
    } else {
      // Queued until the service connection is established
      pendingMessages.add(new Pair<>(3, data1));
      // The queued message is sent by onServiceConnected once this bind completes.
      startAndBindService();
    }
  }

  // Parses the "minutes:seconds" duration of the matching language, "0:0" when none matches
  private int getDurationSeconds(long langId, List<LanguageSpecificVideo> languages) {
    String duration = "0:0";
    for (LanguageSpecificVideo specificVideo : languages) {
      // Ids are compared as strings, so langId is converted first; the first matching language
      // wins.
      if (String.valueOf(langId).equals(specificVideo.getId())) {
        duration = specificVideo.getDuration();
        break;
      }
    }

    // Example: "4:30" gives 4*60+30 = 270 seconds and the fallback "0:0" gives 0. Only the first
    // two parts are read, fewer than two parts throws ArrayIndexOutOfBoundsException, and a
    // non-integer part makes parseInt throw NumberFormatException.
    String[] split = duration.split(":");

    return (Integer.parseInt(split[0]) * 60) + Integer.parseInt(split[1]);
  }

  @Override
  public void onQualitySelected(VideoQuality quality) {
    // Passes the chosen quality and language with the same key and SDK flag used by startDownload.
    getPresenter()
        .startQualityDownload(quality.getDownloadQuality(), quality.getDownloadLanguage(),
            newTrustManager.getPublicKeyString(),
            isBelowKitKat());
  }

  @Override public void onCancelled() {
    getPresenter().onDownloadCancelled();
  }

  @Override public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // On grant this repeats the presenter call from hideLoading; on denial or an empty result it
    // shows a toast and calls onDownloadFinished on the presenter.
    if (requestCode == storagePermissionRequestCode) {
      // If request is cancelled, the result arrays are empty.
      if (grantResults.length > 0
          && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        getPresenter().startDownload(newTrustManager.getPublicKeyString(), isBelowKitKat());

      } else {
        // Permission denied.
        Toast.makeText(BaseOfflineVideosActivity.this,
            "Permission required to download video",
            Toast.LENGTH_SHORT).show();
        getPresenter().onDownloadFinished();
      }
    }

  }

  /**
   * Null until onServiceConnected and again after onServiceDisconnected; sends check it first, and
   * the request paths queue when it is null.
   */
  Messenger serviceMessenger = null;
  /**
   * Set true when binding is requested, not when it completes, and false only after unbindService.
   */
  private boolean serviceBound = false;
  private Messenger replyMessenger;
  /**
   * Queue of (message code, bundle) pairs; add appends and pop takes from the head, so messages
   * reach the service in request order.
   */
  private LinkedList<Pair<Integer, Bundle>> pendingMessages = new LinkedList<>();

  // Registers the reply messenger with the service, then flushes the queued messages
  private ServiceConnection serviceConnection = new ServiceConnection() {
    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
      serviceBound = true;
      serviceMessenger = new Messenger(service);
      try {
        // Code 1 carries replyMessenger as the reply target and goes out before any queued
        // request.
        Message msg = Message.obtain(null, 1);
        msg.replyTo = replyMessenger;
        serviceMessenger.send(msg);
      } catch (RemoteException e) {
        timber.log.Timber.d(e);
      }

      // Each entry is popped before sending, so a send that throws is logged and that message is
      // lost while the loop moves on.
      while (!pendingMessages.isEmpty()) {
        try {
          Pair<Integer, Bundle> pop = pendingMessages.pop();
          final Message msg = Message.obtain(null, pop.first);
          msg.setData(pop.second);
          if(serviceMessenger != null)
            serviceMessenger.send(msg);
        } catch (RemoteException e) {
          timber.log.Timber.d(e);
        }
      }
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
      // serviceBound stays true, so later requests keep queuing until onServiceConnected runs
      // again.
      serviceMessenger = null;
    }
  };

  @Override protected void onStart() {
    super.onStart();
    // Rebuilt on each start around the current presenter; it must exist before binding because
    // onServiceConnected sends it.
    replyMessenger = new Messenger(new DownloadProgressHandler(getPresenter()));
    startAndBindService();
  }

  @Override protected void onStop() {
    // Code 2 carries the same reply messenger that code 1 registered, then the connection is
    // released.
    unbindAndStopService();
    super.onStop();
  }

  private void startAndBindService() {
    // Starting as well as binding keeps the service alive after unbind; BIND_AUTO_CREATE creates
    // it if it is not running.
    startService(new Intent(BaseOfflineVideosActivity.this, HlsDownloaderService.class));
    bindService(new Intent(BaseOfflineVideosActivity.this, HlsDownloaderService.class),
        serviceConnection, Context.BIND_AUTO_CREATE);
    serviceBound = true;
  }

  private void unbindAndStopService() {
    if (serviceBound) {
      try {
        Message msg = Message.obtain(null, 2);
        msg.replyTo = replyMessenger;
        if (serviceMessenger != null) {
          serviceMessenger.send(msg);
        }
      } catch (RemoteException e) {
        timber.log.Timber.d(e);
      }
      // Runs only when serviceBound is set, so a second onStop does not unbind twice.
      unbindService(serviceConnection);
      serviceBound = false;
    }
  }

  @Override public AndroidInjector<Fragment> supportFragmentInjector() {
    return fragmentInjector;
  }

  /**
   * Static, so it holds no implicit reference to the activity; progress goes to the presenter it
   * was built with.
   */
  @EvdezoInclude static class DownloadProgressHandler extends Handler {

    OfflineVideosPresenter presenter;

    DownloadProgressHandler(OfflineVideosPresenter presenter) {
      this.presenter = presenter;
    }

    @Override public void handleMessage(Message msg) {
      // Class loaders are set so getParcelable can rebuild the app's own parcelable types from the
      // bundle.
      msg.getData().setClassLoader(HlsDownload.class.getClassLoader());
      switch (msg.what) {
        case 10:
          msg.getData().setClassLoader(VideoDownloadProgress.class.getClassLoader());
          // Code 10 without the video_progress key is ignored; all other codes fall through to the
          // default Handler.
          if (msg.getData().containsKey("video_progress")) {
            VideoDownloadProgress data =
                msg.getData().getParcelable("video_progress");
            presenter.onDownloadProgress(data);
          }
          break;
        default:
          super.handleMessage(msg);
      }
    }
  }

  @Override public void showVideoDetails(Video data) {
    // Sends only the video id, as code 7, using the same send-or-queue rule as downloads.
    sendVideoMessage(data.getId(), 7);
  }

  protected void sendVideoMessage(int data, int what) {
    // The id travels as a string under video_id; when not yet bound the message is queued and
    // binding is started.
    Bundle data1 = new Bundle();
    data1.putString("video_id", String.valueOf(data));
    if (serviceBound) {
      try {
        final Message msg = Message.obtain(null, what);
        msg.setData(data1);
        if(serviceMessenger != null)
          serviceMessenger.send(msg);
        else
          pendingMessages.add(new Pair<>(what, data1));
      } catch (RemoteException e) {
        timber.log.Timber.d(e);
      }
    } else {
      pendingMessages.add(new Pair<>(what, data1));
      startAndBindService();
    }
  }

  @Override public void showDeleteConfirmation(Video data) {
    // Sends the id as code 5.
    sendVideoMessage(data.getId(), 5);
  }

  @Override public void setRefreshing(boolean refreshing) {
    // True reports a successful delete, false a failed one.
    if (refreshing) {
      Toast.makeText(BaseOfflineVideosActivity.this, R.string.offline_video_deleted_success,
          Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(BaseOfflineVideosActivity.this, "Unable to delete video, try after sometime",
          Toast.LENGTH_SHORT).show();
    }
  }

  @Override public void showErrorMessage(String string) {
    Toast.makeText(BaseOfflineVideosActivity.this, string, Toast.LENGTH_SHORT).show();
  }

  @Override public void showContent() {
    // Shows a fixed download-limit message whenever the presenter calls this.
    Toast.makeText(BaseOfflineVideosActivity.this, "You have reached video download limit",
        Toast.LENGTH_SHORT).show();
  }

  @Override public void showRetryState() {

    final Dialog dialog = new Dialog(this);

    // Inflated with a null parent, so the layout's own root parameters are not applied and the
    // width is set on the window below.
    View view = dialog.getLayoutInflater().inflate(R.layout.dialog_first_offline_video, null,
        false);
    dialog.setContentView(view);
    view.findViewById(R.id.tv_dismiss).setOnClickListener(view1 -> dialog.dismiss());
    view.findViewById(R.id.tv_view_downloads).setOnClickListener(view1 -> {
      // Opens the downloads screen through a weak reference to this activity, then closes the
      // dialog.
      MyDownloadsActivity.Companion.start(new WeakReference<>(this));
      dialog.dismiss();
    });

    // getWindow can return null, so the full-width layout is applied only when a window exists.
    if (dialog.getWindow() != null) {
      dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.WRAP_CONTENT);
    }

    dialog.show();
  }
}
