/*
 * Carries one share target as an icon int, a display name and a color int, read from the Gson keys
 * icon_path, name and color, and gives it value equality over those three fields. Every public
 * method first asks EvdezoCrashReporter for a Patch under its own key. When a patch exists and
 * callSuper() is false, the method returns the patch's apply result instead of running its own
 * body. Values change only through the constructor or deserialization, since the class has no
 * setters.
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
public final class ShareViaItem
{

    @SerializedName ("icon_path")
    private int iconPath;


    @SerializedName ("name")
    private String name;


    @SerializedName ("color")
    private int color;

    /**
     * Stores the three values as given without checks, so name may be null; equals, hashCode and
     * toString each handle a null name.
     */
    public ShareViaItem (int iconPath, String name, int color)
    {
        super ();
        this.iconPath = iconPath;
        this.name = name;
        this.color = color;
    }

    public final int getIconPath ()
    {
        // Evdezo hot-patch hook: a delivered patch may replace this method's body
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "a", null);
        // When a patch exists and callSuper() is true, the getter falls through to the plain field
        // read. In equals, hashCode and toString, the same case selects Object's own
        // implementation instead.
        if (patch != null && !patch.callSuper ())
        {
            // The getter takes no arguments, so an empty argument array is passed, and
            // Conversions.intValue turns the patch's boxed result back into an int.
            return Conversions.intValue (patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                    .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                    .setArguments (new Object[0]).toPatchJoinPoint ()));
        }
        return iconPath;
    }

    public final String getName ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "b", null);
        if (patch != null && !patch.callSuper ())
        {
            return (String) patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                    .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                    .setArguments (new Object[0]).toPatchJoinPoint ());
        }
        return name;
    }

    public final int getColor ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "c", null);
        if (patch != null && !patch.callSuper ())
        {
            return Conversions.intValue (patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                    .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                    .setArguments (new Object[0]).toPatchJoinPoint ()));
        }
        return color;
    }

    public boolean equals (Object o)
    {
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "equals", Object.class);
        if (patch != null)
        {
            // When a patch is present and callSuper() is true, this uses Object's identity
            // equality rather than the field comparison below.
            return Conversions.booleanValue (!patch.callSuper ()
                    ? patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ().setClassOfMethod (patch.getClassForPatch ())
                    .setMethod (patch.getMethodForPatch ()).setTarget (this).setArguments (new Object[]{o})
                    .toPatchJoinPoint ()) : Boolean.valueOf (super.equals (o)));
        }
        if (this != o)
        {
            if (o instanceof ShareViaItem)
            {
                ShareViaItem other = (ShareViaItem) o;
                // Intrinsics.areEqual compares names null-safely, so two items with null names and
                // equal ints count as equal.
                if ((this.iconPath == other.iconPath) && Intrinsics.areEqual (
                        this.name, other.name) && (this.color == other.color))
                    return true;
                return false;
            }

            return false;
        }
        else
            return true;

    }

    public int hashCode ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "hashCode", null);
        if (patch != null)
        {
            if (!patch.callSuper ())
            {
                return Conversions.intValue (patch.apply (new PatchJoinPoint.PatchJoinPointBuilder ()
                        .setClassOfMethod (patch.getClassForPatch ()).setMethod (patch.getMethodForPatch ()).setTarget (this)
                        .setArguments (new Object[0]).toPatchJoinPoint ()));
            }
            // Returns Object's identity hash, which matches the identity equality that equals
            // picks in the same patch case and keeps the two consistent.
            return Conversions.intValue (super.hashCode ());
        }

        // Combines the fields with multiplier 31 in the order iconPath, name, color, with a null
        // name contributing 0. For example, iconPath 1, a null name and color 2 give 1, then 31,
        // then 963.
        int result = iconPath;
        result = result * 31 + (name != null ? name.hashCode () : 0);
        result = result * 31 + color;

        return result;
    }


    public String toString ()
    {
        Patch patch = EvdezoCrashReporter.getPatch (ShareViaItem.class, "toString", null);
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
        // A null name is printed as the text null.
        return "ShareViaItem(iconPath=" + iconPath + ", name=" + name + ", color=" + color + ")";
    }
}
