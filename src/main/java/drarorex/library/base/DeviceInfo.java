/*
 * Holds device and user details in one shared instance whose fields carry Gson names for
 * serialization. The instance is created by SingletonHolder and reached through a Kotlin lazy
 * whose initializer is DeviceInfoFactory. The static getInstance and Companion.getInstance
 * therefore return the same object. AppLifecycleObserver writes the screen name here on every
 * activity start.
 */
package drarorex.library.base;

import android.location.Location;

import com.google.gson.annotations.SerializedName;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public final class DeviceInfo {

	/**
	 * Fixed values that are serialized with every instance and have no setters.
	 */
	@SerializedName("app_name")
    private final String appName = "Drarorex";

	@SerializedName("platform")
	private final String platform = "Android";

	@SerializedName("device_id")
	private String deviceId;

	@SerializedName("device_location")
	private Location deviceLocation;

	@SerializedName("os_version")
	private String osVersion;

    @SerializedName("os_name")
	private String osName;

	@SerializedName("ip_address")
	private String ipAddress;

	@SerializedName("drarorex_user_id")
	private String userId;

	@SerializedName("screen_name")
    private String screenName;

	/**
	 * kotlin.lazy defaults to synchronized initialization, so the factory runs once even when
	 * first calls arrive concurrently.
	 */
	private static final Lazy instanceLazy = LazyKt.lazy((Function0) DeviceInfoFactory.instance);

	private DeviceInfo() {
	}

	public static final class Companion {
		private Companion() {
		}

		public final DeviceInfo getInstance() {
		    Lazy lazy = DeviceInfo.instanceLazy;
			return (DeviceInfo) lazy.getValue();
		}
	}

	/**
	 * Its static DeviceInfo is created when the class is first used, which happens inside the
	 * lazy's initializer.
	 */
	static final class SingletonHolder {
		public static final SingletonHolder instance = new SingletonHolder();
		private static final DeviceInfo deviceInfo = new DeviceInfo();

		private SingletonHolder() {
		}

		public final DeviceInfo getDeviceInfo() {
			return deviceInfo;
		}
	}

	public final String getUserId() {
        return userId;
    }

    public final void setUserId(String s) {
        userId = s;
    }

    public final void setOsName(String s) {
        osName = s;
    }

    public final void setOsVersion(String s) {
        osVersion = s;
    }

    public final void setDeviceLocation(Location location) {
        deviceLocation = location;
    }

    public final void setDeviceId(String s) {
        deviceId = s;
    }

    public final void setIpAddress(String s) {
        ipAddress = s;
    }

	public static final Companion Companion = new Companion();

	public static DeviceInfo getInstance() {
		return Companion.getInstance();
	}

	/**
	 * Holds the simple class name of the most recently started activity, or null if that activity
	 * was null.
	 */
	public final String getScreenName() {
        return screenName;
    }

    public final void setScreenName(String str) {
        screenName = str;
    }

}
