/*
 * Builds the JSON body of the config sync request and opens a POST connection that carries it.
 * createConnection calls buildBody, which fills the inherited body object with device_details
 * (filters, ids, app and device data, flags) and experience_details (the stored list version of
 * each section asked for). It then wraps the body in a JsonPostConnection aimed at the dashboard
 * URL. The two constructor flags decide which sections are requested.
 */
package io.evdezo.experience;

import android.content.Context;
import android.os.Build;

import io.evdezo.ast.json.EvdezoJsonArray;
import io.evdezo.ast.json.JsonException;
import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.pebbletracesdk.EvdezoCore;
import io.evdezo.pebbletracesdk.attributes.AttributeManager;
import io.evdezo.pebbletracesdk.common.util.StringUtils;
import io.evdezo.pebbletracesdk.config.TraceRecord;
import io.evdezo.pebbletracesdk.log.LogLevel;
import io.evdezo.pebbletracesdk.log.Logger;
import io.evdezo.pebbletracesdk.callbacks.EventCallback;
import io.evdezo.pebbletracesdk.callbacks.HttpResponse;
import io.evdezo.pebbletracesdk.net.http.JsonPostConnection;
import io.evdezo.pebbletracesdk.net.http.OpenableConnection;
import io.evdezo.visualizer.util.IdValidator;

import java.util.TimeZone;

public class ConfigRequest extends HttpResponse {

    /**
     * Set by the caller once the stored experience deadline has passed; even when true, the
     * experience section is added only while experiences are enabled in prefs.
     */
    private boolean withExperiences;
    private boolean withDeepConfig;

    public ConfigRequest(Context context, TraceRecord syncConfig, EventCallback callback, boolean withExperiences, boolean withDeepConfig) {
        super(context, syncConfig, callback);
        this.withExperiences = withExperiences;
        this.withDeepConfig = withDeepConfig;
    }

    @Override
    public EvdezoJsonObject buildBody(boolean forExperiences) {
        // The body field lives on across calls, so a second build overwrites the same keys on the
        // existing object instead of starting a new one.
        if (body == null)
            body = new EvdezoJsonObject();

        try {

            // Read once and used twice: it picks which filters the attribute manager returns, and
            // it is sent as in_tg.
            boolean isInTestGroup = StringUtils.readFlag(context, "is_in_testgroup");

            // Building request data
            EvdezoJsonObject experienceDetails = new EvdezoJsonObject();

            if (withExperiences && ExperiencePrefs.isEnabled(context, ConfigContext.EXPERIENCE)) {
                EvdezoJsonObject experienceListVersion = new EvdezoJsonObject();
                experienceListVersion.put("experience_list_version", ExperiencePrefs.getPatchListVersion(context, ConfigContext.EXPERIENCE));
                experienceDetails.put("experience", experienceListVersion);
            }

            if (withDeepConfig) {
                EvdezoJsonObject experienceListVersion = new EvdezoJsonObject();
                experienceListVersion.put("deep_config_list_version", ExperiencePrefs.getPatchListVersion(context, ConfigContext.DEFAULT));
                experienceDetails.put("deep_config", experienceListVersion);
            }

            EvdezoJsonObject deviceDetails = new EvdezoJsonObject();
            EvdezoJsonArray attributes = AttributeManager.getInstance().getFilters(isInTestGroup);

            deviceDetails.put("filters", attributes);
            String userId = EvdezoCore.getInstance().getUserId();
            // When the validator rejects the id, user_id is left out of the body entirely rather
            // than sent empty.
            if(IdValidator.isValid(userId))
                deviceDetails.put("user_id", userId);
            deviceDetails.put("app_id", traceRecord.getId());
            deviceDetails.put("app_version", traceRecord.getData().versionName);
            deviceDetails.put("app_build_number", String.valueOf(traceRecord.getData().versionCode));
            deviceDetails.put("device_id", traceRecord.getTag());
            deviceDetails.put("sdk_version", "7.0.5");
            deviceDetails.put("os", "android");
            deviceDetails.put("os_version", Build.VERSION.RELEASE);
            deviceDetails.put("device", Build.MODEL);
            deviceDetails.put("manufacturer", Build.MANUFACTURER);
            // getRawOffset gives milliseconds from UTC without daylight saving, e.g. 3600000 for
            // UTC+1.
            deviceDetails.put("tz_offset", TimeZone.getDefault().getRawOffset());
            deviceDetails.put("time", String.valueOf(System.currentTimeMillis()));
            deviceDetails.put("is_filter_updated", StringUtils.readFlag(context, "is_in_testgroup"));
            deviceDetails.put("in_tg", isInTestGroup);
            // True when a push has reset either section's deadline; the response callback sets
            // each section's flag back to false when that section is applied.
            deviceDetails.put("is_push_initiated", Boolean.valueOf(ExperiencePrefs.isPushInitiated(context, ConfigContext.EXPERIENCE) || ExperiencePrefs.isPushInitiated(context, ConfigContext.DEFAULT)));

            body.put("device_details", deviceDetails);
            body.put("experience_details", experienceDetails);

        } catch (JsonException e) {
            // On a JSON failure the partly filled body is still returned, so the request goes out
            // with whatever keys were put before the error.
            Logger.logThrowable(e, LogLevel.all);
        }

        return body;
    }

    @Override
    protected OpenableConnection createConnection() {
        EvdezoJsonObject requestData = buildBody(true);
        if (requestData == null)
            return null;

        String url = ExperienceUrl.getDashboardUrl(context);

        // Both the record's URL and the dashboard URL are passed to the connection, which posts
        // the body as JSON.
        return new JsonPostConnection(getTraceRecord().getUrl(), url, requestData);
    }
}
