/*
 * Holds up to four photo URLs that Gson reads from the JSON keys "32", "64", "128" and "256", one
 * per size. No getters are present, so the values are reached only through equals, hashCode and
 * toString, all of which treat any missing URL as null.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MyPlanPhotoUrlSizes {
    @SerializedName("32")
    private String url32;
    @SerializedName("64")
    private String url64;
    @SerializedName("128")
    private String url128;
    @SerializedName("256")
    private String url256;

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MyPlanPhotoUrlSizes) {
                MyPlanPhotoUrlSizes photoUrlSizes2 = (MyPlanPhotoUrlSizes) obj;
                if (Intrinsics.areEqual((Object) this.url32, (Object) photoUrlSizes2.url32) && Intrinsics.areEqual((Object) this.url64, (Object) photoUrlSizes2.url64) && Intrinsics.areEqual((Object) this.url128, (Object) photoUrlSizes2.url128) && Intrinsics.areEqual((Object) this.url256, (Object) photoUrlSizes2.url256)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.url32;
        int i = 0;
        // Each null URL adds 0, and url256 is added last via i after the 31-multiplier fold of the
        // other three, matching the order equals checks them.
        int hashCode = (((((str != null ? str.hashCode() : 0) * 31) + (this.url64 != null ? this.url64.hashCode() : 0)) * 31) + (this.url128 != null ? this.url128.hashCode() : 0)) * 31;
        str = this.url256;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "PhotoUrlSizes(x32=" + this.url32 + ", x64=" + this.url64 + ", x128=" + this.url128 + ", x256=" + this.url256 + ")";
    }
}
