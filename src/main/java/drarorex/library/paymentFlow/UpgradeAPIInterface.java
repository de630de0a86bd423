/*
 * Retrofit calls that post verification fields as a form body, either to a fixed path resolved
 * from the host root or to a URL given per call.
 */
package drarorex.library.paymentFlow;

import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface UpgradeAPIInterface {

    @POST("/api/v5.1/upgrade/verify-captured-payment/ ")
    @FormUrlEncoded
    Call<ResponseBody> verifyPayment(@FieldMap Map<String, String> options);

    @POST
    @FormUrlEncoded
    Call<ResponseBody> verifyPayment(@FieldMap Map<String, String> options, @Url String url);

}
