/*
 * Wraps the single JSON key "klass"; equality and hashing follow that one string alone.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds only klass. MyPlanUser.getKlassDigits reads it and needs it to be non-null.
 */
public final class ViewingSyllabus {
    @SerializedName("klass")
    private String klass;

    public String getKlass() {
        return klass;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ViewingSyllabus)) return false;
        ViewingSyllabus viewingSyllabus = (ViewingSyllabus) o;
        return Intrinsics.areEqual(klass, viewingSyllabus.klass);
    }

    @Override
    public int hashCode() {
        // Null hashes to 0, which matches equals treating two null klass values as equal.
        return klass != null ? klass.hashCode() : 0;
    }

    public String toString() {
        return "ViewingSyllabus(klass=" + klass + ")";
    }
}
