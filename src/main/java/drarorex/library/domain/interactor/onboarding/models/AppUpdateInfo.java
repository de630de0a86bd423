/*
 * Holds the result of an app version check: whether an update is forced, whether one is available,
 * and the newest version string, with value equality over all three fields. Both flags can be
 * changed after construction. The version is set only by the constructor and is read only by
 * equals, hashCode and toString.
 */
package drarorex.library.domain.interactor.onboarding.models;

import kotlin.jvm.internal.Intrinsics;

public final class AppUpdateInfo {
    private boolean forceUpdate;
    private boolean updateAvailable;
    private String latestVersion;

    public AppUpdateInfo(boolean forceUpdate, boolean updateAvailable, String latestVersion) {
        super();
        this.forceUpdate = forceUpdate;
        this.updateAvailable = updateAvailable;
        this.latestVersion = latestVersion;
    }

    public final void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public final boolean getForceUpdate() {
        return this.forceUpdate;
    }

    public final void setUpdateAvailable(boolean updateAvailable) {
        this.updateAvailable = updateAvailable;
    }

    public final boolean getUpdateAvailable() {
        return this.updateAvailable;
    }

    @Override
    public boolean equals(Object other) {
        // Returns true for the same object, or for another AppUpdateInfo whose two flags match and
        // whose version strings are equal or both null. The labeled block reaches return true only
        // on a full match.
        if (this != other) {
            label42: {
                if (other instanceof AppUpdateInfo) {
                    AppUpdateInfo that = (AppUpdateInfo)other;
                    if (this.forceUpdate == that.forceUpdate && this.updateAvailable == that.updateAvailable && Intrinsics.areEqual(this.latestVersion, that.latestVersion)) {
                        break label42;
                    }
                }

                return false;
            }
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Each boolean counts as 1 or 0, and the fields fold as (force*31 + available)*31 +
        // versionHash, with a null version adding 0. Example: forceUpdate true, updateAvailable
        // false and a null version give (1*31 + 0)*31 + 0 = 961.
        int flag = this.forceUpdate ? 1 : 0;
        int result = flag;
        if (flag != 0) {
            result = 1;
        }

        flag = updateAvailable ? 1 : 0;
        result = (result * 31 + (flag != 0 ? 1 : flag)) * 31;
        String version = this.latestVersion;
        int versionHash;
        if (version != null) {
            versionHash = version.hashCode();
        } else {
            versionHash = 0;
        }

        return result + versionHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("AppUpdateInfo(forceUpdate=");
        builder.append(this.forceUpdate);
        builder.append(", updateAvailable=");
        builder.append(this.updateAvailable);
        builder.append(", latestVersion=");
        builder.append(this.latestVersion);
        builder.append(")");
        return builder.toString();
    }
}
