/*
 * Holds one subject as read from JSON: an icon identifier, a numeric id, a name and a slug stored
 * as an int, under the Gson keys icon_identifier, id, name and slug. With no constructor or
 * setters, values arrive only through deserialization, and only the icon identifier and the name
 * have getters. Equality and hashing cover all four fields. As in the sibling model, each method
 * first checks EvdezoCrashReporter for a patch under its own key and returns that patch's result
 * when callSuper() is false.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public final class Subject2
{

    @SerializedName ("icon_identifier")
    private String iconIdentifier;


    /**
     * No getter exposes this value; only equals, hashCode and toString read it.
     */
    @SerializedName ("id")
    private int id;


    @SerializedName ("name")
    private String name;


    /**
     * No getter exposes this value; it is read only by equals, hashCode and toString.
     */
    @SerializedName ("slug")
    private int slug;

    public final String getIconIdentifier ()
    {
        // Evdezo hot-patch hook: a delivered patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch (Subject2.class, "a", null);
        // When a patch exists and callSuper() is true, the getter falls through to the plain field
        // read.
        if (patch != null && !patch.callSuper ())
        {
            return (String) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                    .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                    .setArguments (new Object[0]).toPatchJoinPoint ());
        }
        return this.iconIdentifier;
    }

    public final String getName ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (Subject2.class, "b", null);
        if (patch != null && !patch.callSuper ())
        {
            return (String) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                    .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                    .setArguments (new Object[0]).toPatchJoinPoint ());
        }
        return this.name;
    }


    public String toString ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (Subject2.class, "toString", null);
        if (patch != null)
        {
            if (!patch.callSuper ())
            {
                return (String) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                        .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                        .setArguments (new Object[0]).toPatchJoinPoint ());
            }
            return super.toString ();
        }
        // The label reads Subject and uses the JSON key names rather than the field names.
        return "Subject(icon_identifier=" + this.iconIdentifier + ", id=" + this.id + ", name=" + this.name + ", slug=" + this.slug + ")";
    }


    public int hashCode ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (Subject2.class, "hashCode", null);
        if (patch != null)
        {
            if (!patch.callSuper ())
            {
                return Conversions.intValue (patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                        .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                        .setArguments (new Object[0]).toPatchJoinPoint ()));
            }
            return Conversions.intValue (super.hashCode ());
        }

        // A null icon identifier or a null name each contribute 0 to the hash.
        String value = this.iconIdentifier;
        int nameHash = 0;

        int iconHash = value != null ? value.hashCode () : 0;

        value = this.name;
        if (value != null)
        {
            nameHash = value.hashCode ();
        }

        // Folds the four fields with multiplier 31. For example, a null icon identifier, id 5, a
        // null name and slug 1 give 5, then 155, then 4806.
        return ((iconHash * 31 + this.id) * 31 + nameHash) * 31 + this.slug;
    }


    public boolean equals (Object o)
    {
        Patch patch = EvdezoCrashReporter.getPatch (Subject2.class, "equals", Object.class);
        if (patch != null)
        {
            // When a patch is present and callSuper() is true, this uses Object's identity
            // equality, consistent with the same branch in hashCode.
            return Conversions.booleanValue (!patch.callSuper ()
                    ? patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
                    .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[]{o})
                    .toPatchJoinPoint ()) : Boolean.valueOf (super.equals (o)));
        }
        if (this != o)
        {
            if (o instanceof Subject2)
            {
                Subject2 other = (Subject2) o;
                // The two strings are compared null-safely through Intrinsics.areEqual, and the
                // two ints are compared by value.
                if (Intrinsics.areEqual (this.iconIdentifier, other.iconIdentifier) && this.id == other.id && Intrinsics.areEqual (this.name, other.name) && this.slug == other.slug)
                {
                    return true;
                }
            }

            // Reached both for an argument that is not a Subject2, including null, and for a
            // Subject2 that differs in any field.
            return false;
        }
        else
        {
            return true;
        }
    }
}
