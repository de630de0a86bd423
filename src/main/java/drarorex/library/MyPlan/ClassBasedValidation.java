/*
 * Wraps the map that Gson reads from the validities key, from each string key to a list of
 * Validity entries, and bases equality and hashing purely on that map.
 */
package drarorex.library.MyPlan;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ClassBasedValidation {
    @SerializedName("validities")
    private HashMap<String, ArrayList<Validity>> validities;

    public final HashMap<String, ArrayList<Validity>> getValidities() {
        // Returns the stored map itself, not a copy, so changes made through it also change equals
        // and hashCode.
        return validities;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ClassBasedValidation) || !Intrinsics.areEqual(validities, ((ClassBasedValidation) obj).validities)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        HashMap<String, ArrayList<Validity>> instance = validities;
        // A null map hashes to 0, and two instances whose maps are both null are equal.
        return instance != null ? instance.hashCode() : 0;
    }

    public final String toString() {
        return "ClassBasedValidation(validities=" + validities + ')';
    }
}
