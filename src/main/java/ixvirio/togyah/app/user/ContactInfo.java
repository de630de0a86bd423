/*
 * A Gson data model for a contact, holding a name, a mobile number and a country code under the
 * JSON keys name, mobile_no and country_code. Each setter first checks the crash reporter for a
 * runtime patch, looked up as "a" for the name setter and "b" for the mobile number setter. The
 * setters store the value only when no such patch takes over.
 */
package ixvirio.togyah.app.user;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ContactInfo {
    /**
     * Gson can use this no-argument constructor, so the field initialiser for countryCode still
     * runs when the JSON omits that key.
     */
    public ContactInfo() {
    }
    @SerializedName("country_code")
    private String countryCode = "";

    public void setName(String name) {
        Patch patch = EvdezoCrashReporter.getPatch(ContactInfo.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{name})
                    .toPatchJoinPoint());
            return;
        }
        // The value is stored as given, with no null or format check.
        this.name = name;
    }

    public void setMobileNo(String mobileNo) {
        Patch patch = EvdezoCrashReporter.getPatch(ContactInfo.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{mobileNo})
                    .toPatchJoinPoint());
            return;
        }
        this.mobileNo = mobileNo;
    }

    /**
     * Although these fields are declared after the setters, Gson reads and writes them by their
     * SerializedName keys.
     */
    @SerializedName("name")
    private String name;
    @SerializedName("mobile_no")
    private String mobileNo;
}
