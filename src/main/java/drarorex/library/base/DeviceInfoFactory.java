/*
 * Zero-argument Kotlin function used as the initializer of DeviceInfo's lazy singleton; invoke
 * returns the instance held by DeviceInfo.SingletonHolder.
 */
package drarorex.library.base;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeviceInfoFactory extends Lambda implements Function0 {

	public static final DeviceInfoFactory instance = new DeviceInfoFactory();

    DeviceInfoFactory() {
        super(0);
    }

    public final DeviceInfo getDeviceInfo() {
        return DeviceInfo.SingletonHolder.instance.getDeviceInfo();
    }

	@Override
	public Object invoke() {
		return getDeviceInfo();
	}
}
