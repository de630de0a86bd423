/*
 * Holds photo URLs keyed by the numeric JSON keys "128", "32", "64" and "256", as final strings
 * set once. The constructor rejects any null argument, and equality and hashing cover all four
 * sizes. It is Serializable, so instances can be passed through Java serialization.
 */
package drarorex.library.MyPlan.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class PhotoUrlSizes2 implements Serializable {
    @SerializedName("128")
    private final String size128;
    @SerializedName("32")
    private final String size32;
    @SerializedName("64")
    private final String size64;
    @SerializedName("256")
    private final String size256;

    /**
     * Throws on any null argument. Gson, with no no-arg constructor here, typically builds
     * instances without calling this constructor, so fields read from JSON can still be null.
     */
    public PhotoUrlSizes2(String x128, String x32, String x64, String x256) {
        Intrinsics.checkParameterIsNotNull(x128, "x128");
        Intrinsics.checkParameterIsNotNull(x32, "x32");
        Intrinsics.checkParameterIsNotNull(x64, "x64");
        Intrinsics.checkParameterIsNotNull(x256, "x256");
        this.size128 = x128;
        this.size32 = x32;
        this.size64 = x64;
        this.size256 = x256;
    }

    public String getSize32() {
        return size32;
    }

    public String getSize64() {
        return size64;
    }

    /** The medium picture: the "128" entry. */
    public String getMedium() {
        return size128;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PhotoUrlSizes2)) return false;
        PhotoUrlSizes2 sizes = (PhotoUrlSizes2) o;
        return Intrinsics.areEqual(size128, sizes.size128) &&
                Intrinsics.areEqual(size32, sizes.size32) &&
                Intrinsics.areEqual(size64, sizes.size64) &&
                Intrinsics.areEqual(size256, sizes.size256);
    }

    @Override
    public int hashCode() {
        // Each null size adds 0; the order of folding is 128, 32, 64, 256, the same order equals
        // compares them.
        int result = size128 != null ? size128.hashCode() : 0;
        result = 31 * result + (size32 != null ? size32.hashCode() : 0);
        result = 31 * result + (size64 != null ? size64.hashCode() : 0);
        result = 31 * result + (size256 != null ? size256.hashCode() : 0);
        return result;
    }

    public String toString() {
        return "PhotoUrlSizes(x128=" + size128 + ", x32=" + size32 + ", x64=" + size64 + ", x256=" + size256 + ")";
    }
}
