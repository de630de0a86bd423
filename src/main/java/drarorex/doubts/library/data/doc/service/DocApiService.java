/*
 * Declares the doubts service's HTTP endpoints for Retrofit, each as an RxJava Single emitting one
 * parsed response or an error. Paths with a leading slash resolve from the host root, while the
 * others resolve under the base URL's path.
 */
package drarorex.doubts.library.data.doc.service;

import com.google.gson.JsonObject;

import io.reactivex.Single;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import drarorex.doubts.library.data.common.models.AppVersion;
import drarorex.doubts.library.data.common.models.BaseResponse;
import drarorex.doubts.library.data.common.models.DocConfigResponse;
import drarorex.doubts.library.data.doc.service.chat.ChatLoginData;
import drarorex.doubts.library.data.dto.model.NpsConfig;
import drarorex.doubts.library.domain.askdoubt.models.VisionResponse;
import drarorex.doubts.library.domain.attachment.MediaResponse;

public interface DocApiService {

    /**
     * Every map entry is sent as a form field, and the reply's data object carries the chat token
     * and websocket URL read through ChatEssentials.
     */
    @FormUrlEncoded
    @POST("api/v5.0/doubts/get-jwt-token/")
    Single<ChatLoginData> getChatJwtToken(@FieldMap Map<String, String> map);

    /**
     * Retrofit writes each boolean header as the text true or false.
     */
    @GET("/api/v5.2/doubts/configuration/")
    Single<DocConfigResponse> getConfiguration(@Header("INCLUDE-HEADER-USER") boolean includeUser, @Header("INCLUDE-HEADER-COURSE") boolean includeCourse);

    @Multipart
    @POST("api/v5.0/doubts/upload-image/")
    Single<BaseResponse<MediaResponse>> imageUploadRequest(@Part MultipartBody.Part imagePart);

    @Multipart
    @POST("api/v5.0/doubts/upload-image/")
    Single<BaseResponse<MediaResponse>> imageUploadRequestWithTransactionId(@Part MultipartBody.Part imagePart, @Part("transaction_id") RequestBody transactionId);

    @FormUrlEncoded
    @POST("api/v5.0/feedback/")
    Single<JSONObject> sendFeedback(@FieldMap Map<String, String> map);

    @GET("api/v5.0/nps/show-nps-module/")
    Single<BaseResponse<NpsConfig>> getNpsTrigger();

    @GET("/api/v5.0/app-versions/")
    Single<BaseResponse<AppVersion>> getAppVersions();

    /**
     * The absolute URL makes this call bypass the configured base URL and post the given JSON
     * object as the body.
     */
    @POST("https://vision.googleapis.com/v1/images:annotate?key=YOUR_API_KEY")
    Single<VisionResponse> getOCRExtractedText(@Body JsonObject jsonObject);

    /**
     * Fills in omitted getConfiguration headers: mask bit 1 forces includeUser to true, bit 2
     * forces includeCourse to true, and a non-null dummy throws. For example, mask 2 with
     * includeUser false sends (false, true).
     */
    final class Defaults {
        public static Single getConfiguration(DocApiService docApiService,
                                  boolean includeUser, boolean includeCourse, int mask, Object dummy) {
            if(dummy != null)
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getConfiguration");
            return docApiService.getConfiguration((mask & 1) != 0 ? true : includeUser, (mask & 2) != 0 ? true : includeCourse);
        }
    }

}
