/*
 * Maps the stored DocConfig together with a FeedbackModel into the string map that
 * DocFeedbackInteractor sends. The raw generic apply casts its argument to DocConfig, so any other
 * input throws ClassCastException.
 */
package drarorex.doubts.library.domain.home.interactors;

import androidx.collection.ArrayMap;

import io.reactivex.functions.Function;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import drarorex.doubts.library.data.common.models.DocConfig;
import drarorex.doubts.library.data.common.models.UserDetails;
import drarorex.doubts.library.domain.home.models.FeedbackModel;
import drarorex.doubts.library.util.DataKeys;

// Builds the feedback form fields, with device debug data, from the stored config
final class FeedbackParamsMapper<T, R> implements Function<T, R> {

    final FeedbackModel params;

    FeedbackParamsMapper(FeedbackModel params) {
        this.params = params;
    }

    /**
     * This is the entry point used by the RxJava map operator; buildParams does the work.
     */
    @Override
    public Object apply(Object config) {
        return this.buildParams((DocConfig) config);
    }

    /**
     * The local params is the output map, while this.params is the FeedbackModel input. When the
     * config has no user, no keys are added and an empty map is returned.
     */
    public final ArrayMap<String, String> buildParams(DocConfig it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        ArrayMap<String, String> params = new ArrayMap<>();
        UserDetails details = it.getUser();
        if (details != null) {
            StringBuilder builder = new StringBuilder();
            // The debug text is one "Label: value" line per field, each ending in a newline, for
            // example "App Version: 1.2\nApp Version Code: 12\nUpgradeUser ID: u1\n...". A null
            // value is appended as the text "null".
            builder = builder.append("App Version: ").append(this.params.getOsDetails().getAppVersion()).append("\nApp Version Code: ").append(this.params.getOsDetails().getAppVersionCode()).append("\nUpgradeUser ID: ");
            String userId = details.getUserId();

            builder = builder.append(userId).append("\nOS Version: ").append(this.params.getOsDetails().getOsVersion()).append("\nPhone: ");
            builder = builder.append(details.getPhone()).append("\nDevice: ").append(this.params.getOsDetails().getDeviceManufacturer()).append(" - ").append(this.params.getOsDetails().getDeviceModel()).append("\nNetwork Type: ").append(this.params.getOsDetails().getNetworkType()).append("\n");
            // map is the same object as params, only typed as Map, so the puts below fill the
            // returned map.
            Map<String, String> map = params;
            map.put(DataKeys.INSTANCE.getNameKey(), details.getName());
            String emailKey = DataKeys.INSTANCE.getEmailKey();
            String email = details.getEmail();
            // A missing email is sent as an empty string, whereas the name is put as is.
            map.put(emailKey, email == null ? "" : email);
            map.put("source", "Android Doubts App");
            map.put(DataKeys.INSTANCE.getMessageKey(), this.params.getUserFeedback());
            // The built text goes under a fixed "debug_data" key, beside the fixed "source" value.
            map.put("debug_data", builder.toString());
        }

        return params;
    }
}
