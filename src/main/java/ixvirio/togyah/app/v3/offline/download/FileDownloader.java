package ixvirio.togyah.app.v3.offline.download;

import android.net.Uri;

import java.io.File;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import ixvirio.togyah.app.v3.data.offline.video.api.FileDownloaderApi;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Downloads one file (an mp4 video, an icon, an image) to the file given to prepare. A file that
 * is already partly on disk is resumed with an HTTP Range request. Progress is published on
 * getProgressFlowable(). prepare tells the listener onStart once the download can begin; the
 * caller then calls start.
 */
public class FileDownloader extends Downloader {

    private Uri uri;
    private File downloadFile;
    private Disposable disposable;

    public FileDownloader() {
        super();
    }

    public static File getDownloadFile(FileDownloader downloader) {
        return downloader.downloadFile;
    }

    @Override
    public Downloader prepare(Uri uri, File dir, DownloadListener listener) {
        this.uri = uri;
        this.downloadFile = dir;
        if (listener != null) {
            // Told on the main thread's next turn, once the caller has subscribed to the progress.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(listener::onStart);
        }
        return this;
    }

    @Override
    public void start() {
        String url = uri.toString();
        // The URL is absolute (@Url); the base only has to be a valid one, so the file's own host
        // serves.
        FileDownloaderApi api = new Retrofit.Builder()
                .baseUrl(uri.getScheme() + "://" + uri.getEncodedAuthority() + "/")
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(FileDownloaderApi.class);
        long onDisk = downloadFile != null && downloadFile.exists() ? downloadFile.length() : 0L;
        Observable<Response<ResponseBody>> request = onDisk > 0L ? api.downloadFileByUrl(url, "bytes=" + onDisk + "-") : api.downloadFileByUrl(url);
        @SuppressWarnings("unchecked")
        Observable<DownloadProgress> updates = request.flatMap(new DownloadMapper<>(this));
        disposable = updates
                .subscribeOn(Schedulers.io())
                .subscribe(progress -> {
                    boolean done = progress.getDownloadStatus() == DownloadStatus.COMPLETED;
                    if (done) {
                        setCompleted(true);
                    }
                    publishDownloadProgress(progress, done);
                }, error -> publishDownloadProgress(new DownloadProgress(DownloadStatus.DOWNLOAD_ERROR, 0f, 0f, error), true));
    }

    @Override
    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            publishDownloadProgress(new DownloadProgress(DownloadStatus.CANCELLED, 0f, 0f, null), true);
        }
    }
}
