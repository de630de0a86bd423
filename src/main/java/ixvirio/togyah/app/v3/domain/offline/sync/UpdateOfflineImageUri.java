/*
 * Carries one image-location change: an UpdateType, a numeric id, and offline and remote URI
 * strings. The constructor rejects null for the three reference values, and equals, hashCode and
 * toString cover all four fields, as for a value object.
 */
package ixvirio.togyah.app.v3.domain.offline.sync;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class UpdateOfflineImageUri {
    private final UpdateType updateType;
    private final long id;
    private final String offlineImageUri;
    private final String remoteImageUri;

    /**
     * Intrinsics.checkParameterIsNotNull throws, naming the parameter, when one is null. The id is
     * not checked, so zero and negative values are kept.
     */
    public UpdateOfflineImageUri(UpdateType updateType, long id, String offlineImageUri, String remoteImageUri) {
        Intrinsics.checkParameterIsNotNull(updateType, "updateType");
        Intrinsics.checkParameterIsNotNull(offlineImageUri, "offlineImageUri");
        Intrinsics.checkParameterIsNotNull(remoteImageUri, "remoteImageUri");
        this.updateType = updateType;
        this.id = id;
        this.offlineImageUri = offlineImageUri;
        this.remoteImageUri = remoteImageUri;
    }

    public final UpdateType getUpdateType() {
        return this.updateType;
    }

    public final long getId() {
        return this.id;
    }

    public final String getOfflineImageUri() {
        return this.offlineImageUri;
    }

    public final String getRemoteImageUri() {
        return this.remoteImageUri;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof UpdateOfflineImageUri) {
                UpdateOfflineImageUri updateOfflineImageUri = (UpdateOfflineImageUri)other;
                // The id is compared as a primitive long; the type and both strings go through
                // Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.updateType, updateOfflineImageUri.updateType) && this.id == updateOfflineImageUri.id && Intrinsics.areEqual((Object) this.offlineImageUri, (Object) updateOfflineImageUri.offlineImageUri) && Intrinsics.areEqual((Object) this.remoteImageUri, (Object) updateOfflineImageUri.remoteImageUri)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        UpdateType type = this.updateType;
        int remoteImageUriHash = 0;
        int updateTypeHash = type != null ? type.hashCode() : 0;
        long idValue = this.id;
        String offlineUri = this.offlineImageUri;
        int offlineImageUriHash = offlineUri != null ? offlineUri.hashCode() : 0;
        String remoteUri = this.remoteImageUri;
        if (remoteUri != null) {
            remoteImageUriHash = remoteUri.hashCode();
        }
        // The id term folds the high 32 bits onto the low ones, as Long.hashCode does. Id 1 gives
        // 1, and id 4294967296 also gives 1, so those two hash alike while equals still tells them
        // apart.
        return ((updateTypeHash * 31 + (int)(idValue ^ idValue >>> 32)) * 31 + offlineImageUriHash) * 31 + remoteImageUriHash;
    }

    @Override
    public String toString() {
        return "UpdateOfflineImageUri(updateType=" + this.updateType + ", id=" + this.id + ", offlineImageUri=" + this.offlineImageUri + ", remoteImageUri=" + this.remoteImageUri + ")";
    }
}
