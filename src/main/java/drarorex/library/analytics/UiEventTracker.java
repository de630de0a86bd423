/*
 * Builds Segment properties for UI events and passes them to AnalyticsTracker under one of three
 * event names: ui.tapped, ui.viewed or ui.error. Each public method starts a fresh Properties
 * object and sets the screen name and, where given, the element name. It then merges in extra data
 * from alternating string pairs, a map, or a context string, and AnalyticsTracker adds the device
 * fields before sending. The trackEvent overloads only route to the tap or view methods according
 * to their parameters.
 */
package drarorex.library.analytics;

import android.content.Context;

import com.segment.analytics.Properties;

import java.util.HashMap;
import java.util.Set;

import drarorex.library.utils.StringUtils;

public class UiEventTracker {

	/**
	 * Example: extra strings "source", "menu", "rank", "2" add source=menu and rank=2 alongside
	 * the screen and element names.
	 */
	public static void trackTap(Context context, String screenName, String elementName, String... pairs){
		Properties properties = new Properties();
		properties.put("ui_screen_name", screenName);
		properties.put("ui_element_name", elementName);
		putPairs(properties, pairs);
		AnalyticsTracker.trackEvent(context, "ui.tapped", properties);
	}

	/**
	 * A null map is allowed and adds nothing. Map keys are put afterwards, so they can overwrite
	 * ui_screen_name or ui_element_name.
	 */
	public static void trackTapWithMap(Context context, String screenName, String elementName, HashMap<String, ?> values){
		Properties properties = new Properties();
		properties.put("ui_screen_name", screenName);
		properties.put("ui_element_name", elementName);
		if(values != null)
			putAll(properties, values);
		AnalyticsTracker.trackEvent(context, "ui.tapped", properties);
	}

	/**
	 * An event on an element of a screen is a tap on it.
	 */
	public static void trackEvent(Context context, String screenName, String elementName, String... pairs){
		trackTap(context, screenName, elementName, pairs);
	}

	/**
	 * An event on an element of a screen, with its properties, is a tap on it.
	 */
	public static void trackEvent(Context context, String screenName, String elementName, HashMap<String, ?> values){
		trackTapWithMap(context, screenName, elementName, values);
	}

	/**
	 * An event of a screen as a whole is a view of it.
	 */
	public static void trackEvent(Context context, String screenName, String[] pairs){
		trackView(context, screenName, pairs);
	}

	public static void trackView(Context context, String screenName, String... pairs){
		Properties properties = new Properties();
		properties.put("ui_screen_name", screenName);
		putPairs(properties, pairs);
		AnalyticsTracker.trackEvent(context, "ui.viewed", properties);
	}

	public static void trackViewWithMap(Context context, String screenName, HashMap<String, ?> values){
		Properties properties = new Properties();
		properties.put("ui_screen_name", screenName);
		if(values != null)
			putAll(properties, values);
		AnalyticsTracker.trackEvent(context, "ui.viewed", properties);
	}

	/**
	 * Null or empty arguments, as judged by StringUtils.isEmpty, are left out instead of being
	 * sent as empty values.
	 */
	public static void trackViewWithDetails(Context context, String screenName, String elementName, String uiContext){
		Properties properties = new Properties();
		putIfNotBlank(properties, "ui_screen_name", screenName);
		putIfNotBlank(properties, "ui_element_name", elementName);
		putIfNotBlank(properties, "ui_context", uiContext);
		AnalyticsTracker.trackEvent(context, "ui.viewed", properties);
	}

	public static void trackTapWithDetails(Context context, String screenName, String elementName, String uiContext){
		Properties properties = new Properties();
		putIfNotBlank(properties, "ui_screen_name", screenName);
		putIfNotBlank(properties, "ui_element_name", elementName);
		putIfNotBlank(properties, "ui_context", uiContext);
		AnalyticsTracker.trackEvent(context, "ui.tapped", properties);
	}

	private static void putIfNotBlank(Properties properties, String key, String value){
		if(!StringUtils.isEmpty(value)) properties.put(key, value);
	}

	/**
	 * Copies the values as they are, so non-string values keep their type in the event.
	 */
	private static void putAll(Properties properties, HashMap<String, ?> values){
		Set<String> keys = values.keySet();
		for(String key : keys)
			properties.put(key, values.get(key));
	}

	/**
	 * Follows the same pair rules as the tap and view methods, under the ui.error event name.
	 */
	public static void trackError(Context context, String screenName, String... pairs){
		Properties properties = new Properties();
		properties.put("ui_screen_name", screenName);
		putPairs(properties, pairs);
		AnalyticsTracker.trackEvent(context, "ui.error", properties);
	}

	// Adds alternating key/value entries; skipped entirely when the count is odd
	private static void putPairs(Properties properties, String... pairs){
		if(pairs.length % 2 == 0){
			for(int i=0 ; i<pairs.length ; i+=2)
				properties.put(pairs[i], pairs[i+1]);
		}
	}

}
