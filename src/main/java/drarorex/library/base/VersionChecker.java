/*
 * Compares this build's fixed version code with the codes in an AppVersion to decide whether an
 * update is forced or only available.
 */
package drarorex.library.base;

public class VersionChecker {
    private AppVersion appVersion;

    public VersionChecker(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    // 700767 is the version code of this build
    public boolean isForceUpdateRequired() {
        // With minVersionCode 700800 this is true; a missing field, parsed as 0, makes it false.
        return 700767L < appVersion.minVersionCode;
    }

    public boolean isUpdateAvailable() {
        return 700767L < appVersion.latestVersionCode;
    }
}
