/*
 * Sends one named event to Segment after adding fixed app and platform tags to the caller's
 * Properties, along with device details taken from AppUtils and Build.
 */
package drarorex.library.analytics;

import android.content.Context;
import android.os.Build;

import com.segment.analytics.Analytics;
import com.segment.analytics.Properties;

import drarorex.library.utils.AppUtils;

public class AnalyticsTracker {

	private static final String tag = "a";

	/**
	 * Writes its keys into the given Properties object and overwrites any caller values under the
	 * same keys. A null context drops the event without touching the properties.
	 */
	public static void trackEvent(Context context, String eventName, Properties properties){

		if(context == null)
			return;

		properties.put("agent_platform", "app");
		properties.put("app_name", "drarorex");
		properties.put("client_os", "android");
		properties.put("user_agent", AppUtils.getUserAgent());

		properties.put("context_device_info_platform", "android");

		if(context != null){
			properties.put("client_version", AppUtils.getAppVersionName(context));

			properties.put("context_device_info_form_factor", (AppUtils.isTablet(context))?"tablet":"phone");
		}

		properties.put("context_device_info_os_family", "android");
		properties.put("context_device_info_os_version", Build.VERSION.RELEASE);
		properties.put("context_device_info_device_family", AppUtils.getDeviceName());

		Analytics.with(context).track(eventName, properties);
	}

	
}
