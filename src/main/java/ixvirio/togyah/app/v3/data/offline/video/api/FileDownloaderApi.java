package ixvirio.togyah.app.v3.data.offline.video.api;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Api along-side {@link OfflineVideoApiService} to support fetching of the files
 * by their url
 */

public interface FileDownloaderApi {

    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFileByUrl(
            @Url String url);

    /**
     * Range follows HTTP syntax, e.g. "bytes=1024-" asks for everything from byte 1024 on, for
     * resuming.
     */
    @Streaming
    @GET
    Observable<Response<ResponseBody>> downloadFileByUrl(
            @Url String url, @Header("Range") String range);

}
