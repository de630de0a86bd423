/*
 * Builds the JSON body for a locale fetch and opens a JSON POST connection that carries it.
 * buildBody gathers app, device, user and test-group details into device_details and the stored
 * locale versions into locale_config. createConnection calls buildBody and sends the result to the
 * locales URL resolved from the context. The body object is inherited from HttpResponse and reused
 * across calls rather than rebuilt.
 */
package io.evdezo.localization;

import android.content.Context;
import android.os.Build;

import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.net.http.JsonPostConnection;
import io.evdezo.pebbletracesdk.net.http.OpenableConnection;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.visualizer.util.IdValidator;

import java.util.TimeZone;

public class LocalizationRequest extends HttpResponse {

    public LocalizationRequest(Context context, TraceRecord traceRecord, EventCallback eventCallback) {
        super(context, traceRecord, eventCallback);
    }

    @Override
    public EvdezoJsonObject buildBody(boolean isSslEnabled) {

        // Reuses an existing body so keys set elsewhere survive; only the two sections put below
        // are replaced on each call.
        if (body == null) {
            body = new EvdezoJsonObject();
        }

        try {
            // Read once, then sent as in_tg and also used to pick which filters AttributeManager
            // returns.
            boolean inTestGroup = StringUtils.getBoolean(context, "is_in_testgroup");

            EvdezoJsonObject localeConfig = new EvdezoJsonObject();
            localeConfig.put("versions", LocaleManager.getLocaleVersions(context));

            EvdezoJsonObject jsonObject = new EvdezoJsonObject();
            jsonObject.put("filters", AttributeManager.getInstance().getFilters(inTestGroup));
            String userId = EvdezoCore.getInstance().getUserId();
            // user_id is left out of the payload entirely, not sent as null, when IdValidator
            // rejects the id.
            if (IdValidator.isValid(userId)) {
                jsonObject.put("user_id", (Object) userId);
            }
            jsonObject.put("app_id", (Object) traceRecord.getId());
            jsonObject.put("app_version", (Object) traceRecord.getData().versionName);
            jsonObject.put("app_build_number", (Object) String.valueOf(traceRecord.getData().versionCode));
            jsonObject.put("device_id", (Object) traceRecord.getTag());
            jsonObject.put("sdk_version", (Object) "7.0.5");
            jsonObject.put("os", (Object) "android");
            jsonObject.put("os_version", (Object) Build.VERSION.RELEASE);
            jsonObject.put("device", (Object) Build.MODEL);
            jsonObject.put("manufacturer", (Object) Build.MANUFACTURER);
            // getRawOffset gives milliseconds from UTC without daylight saving, for example
            // 3600000 for a UTC+1 zone.
            jsonObject.put("tz_offset", TimeZone.getDefault().getRawOffset());
            jsonObject.put("time", (Object) String.valueOf(System.currentTimeMillis()));
            jsonObject.put("is_filter_updated", StringUtils.getBoolean(context, "is_in_testgroup"));
            jsonObject.put("in_tg", inTestGroup);
            jsonObject.put("locales", LocaleManager.buildLocaleCandidates(context));
            jsonObject.put("is_push_initiated", Boolean.valueOf(LocalizationPrefs.isPushInitiated(context)));

            body.put("device_details", jsonObject);
            body.put("locale_config", localeConfig);

        } catch (JsonException e) {
            // A JSON failure is only logged, so the returned body may lack the new sections or
            // still hold those from an earlier call.
            Logger.logThrowable(e, LogLevel.all);
        }

        return body;
    }

    @Override
    protected OpenableConnection createConnection() {
        EvdezoJsonObject jsonRoot = buildBody(true);
        // Without a body no connection is made and null is returned to the caller.
        if (jsonRoot == null) return null;
        String localesUrl = LocaleEndpoints.getLocalesUrl(this.context);
        return new JsonPostConnection(getTraceRecord().getUrl(), localesUrl, jsonRoot);
    }
}
