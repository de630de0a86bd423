/*
 * Represents one rating suggestion: an int id and a nullable text, both set once. Gson fills them
 * from JSON, or the constructors do. Through a Parcel it writes the id as an int and then the
 * text. The nested creator rebuilds an instance by passing the Parcel to the Parcel constructor,
 * which reads them in that order. RatingOption writes lists of these objects with writeList and
 * reads them back with readArrayList, so this format also sits inside RatingOption's parcel data.
 * Equality and hashing use both fields, so suggestions with the same id and text compare equal and
 * hash alike.
 */
package ixvirio.togyah.app.newDesign.lessons.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Holds one suggestion's numeric id and its text, mapped from the JSON keys "id" and "text", and
 * carries them through a Parcel. Methods defer to a EvdezoCrashReporter patch when one exists and
 * callSuper is false.
 */
@EvdezoInclude
public final class RatingItemSuggestion implements Parcelable {
    /**
     * Assigned in the static block below. Android looks up this public static field by name when
     * it rebuilds instances from a Parcel.
     */
    public static final RatingItemSuggestionCreator CREATOR;
    @SerializedName(value="id")
    private final int id;
    @SerializedName(value="text")
    private final String text;

    static {
        CREATOR = new RatingItemSuggestionCreator(null);
    }
    public RatingItemSuggestion( int id, String text) {
        this.id = id;
        this.text = text;
    }

    public final int getId() {
        // The lookup key is "a" with no parameter types, not the getter's own name.
        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            // Conversions.intValue turns the patch's Object result back into the int return type.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()));
       }
        // Reached when no patch exists or the patch's callSuper is true.
        return this.id;
    }

    public final String getText() {
        // The lookup key is "b" with no parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint());
       }
        return this.text;
    }


    @EvdezoInclude
    public final static class RatingItemSuggestionCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel( Parcel parcel) {
            Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.RatingItemSuggestionCreator.class, "createFromParcel", new Class[] { Parcel.class } );
            if (patch != null && !patch.callSuper()) {
                return (Object) patch.apply( new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod( patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments( new Object[] { parcel }).toPatchJoinPoint() );
            }
            // The unpatched path goes through the typed a(Parcel), which can be patched on its
            // own.
            return this.a( parcel );
        }
        @Override
        public Object[] newArray( int size) {


            Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.RatingItemSuggestionCreator.class, "newArray", new Class[] { Integer.TYPE });

            if (patch != null && !patch.callSuper()) {
                // size is autoboxed to an Integer to fit the Object argument array.
                return (Object[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[] { size }).toPatchJoinPoint());
            }
            // Delegates to a(int), which returns a typed array of the requested size.
            return this.a(size);
        }

        public RatingItemSuggestion a( Parcel parcel) {

            Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.RatingItemSuggestionCreator.class, "a", new Class[] { Parcel.class });

            if (patch != null && !patch.callSuper()) {
                return (RatingItemSuggestion)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments( new Object[] { parcel }).toPatchJoinPoint());
            }
            // Builds through the Parcel constructor, which reads an int and then a string.
            return new RatingItemSuggestion(parcel);
        }

        public RatingItemSuggestion[] a( int size) {

            Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.RatingItemSuggestionCreator.class, "a", new Class[] { Integer.TYPE });

            if (patch != null && !patch.callSuper()) {
                return (RatingItemSuggestion[])patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments( new Object[]{ size }).toPatchJoinPoint());
           }
            // Every slot of the new array starts null.
            return new RatingItemSuggestion[size];
        }

        private RatingItemSuggestionCreator() {
        }

        // The marker argument is never used; it only selects this constructor
        public RatingItemSuggestionCreator(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }
    }

    public RatingItemSuggestion( Parcel parcel) {

        // readInt runs before readString because Java evaluates arguments left to right, matching
        // writeToParcel. For example, id 7 and text "Good" are written as 7 then "Good" and read
        // back in that order.
        this( parcel.readInt(), parcel.readString());
    }

    @Override
    public void writeToParcel( Parcel parcel, int i) {

        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "writeToParcel", new Class[] { Parcel.class, Integer.TYPE });
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments( new Object[] { parcel, Integer.valueOf( i )}).toPatchJoinPoint());
        } else {
            // With a null parcel nothing is written and no exception is thrown.
            if (parcel != null) {
                // writeInt matches the readInt call in the Parcel constructor
                parcel.writeInt( this.id );
                // The text follows the id, as the Parcel constructor expects; a null text is
                // written and read back as null.
                parcel.writeString( this.text );
            }
        }
    }

    @Override
    public int describeContents() {

        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "describeContents", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()));
       }
        // Zero means no special contents, such as file descriptors, are flattened into the Parcel.
        return 0;
    }

    @Override
    public boolean equals( Object object) {

        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "equals", new Class[] { Object.class });
        if (patch != null) {
            boolean result;
            if (!patch.callSuper()) {
                result = Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments( new Object[] { object }).toPatchJoinPoint()));

            } else {
                // With callSuper true this is Object.equals, which is reference identity rather
                // than field comparison.
                result = super.equals( object );
            }
            return Boolean.valueOf( result );
        }
        if (this != object) {
            boolean same;
            if (object instanceof RatingItemSuggestion) {

                RatingItemSuggestion other = (RatingItemSuggestion)object;
                // Ids are compared first; the text is compared only when they match, and
                // Intrinsics.areEqual treats two null texts as equal. For example, (3, null)
                // equals (3, null) but not (4, null).
                if (this.id != other.id ? false : true)
                    same = kotlin.jvm.internal.Intrinsics.areEqual( this.text, other.text );

                else
                    same = false;
            }
            else {
                // Any other type, and null, is unequal because instanceof is false for them.
                same = false;
            }
            return same;
        }

        // The same reference is equal without any field checks.
        return true;
    }

    @Override
    public int hashCode() {
        int i = 0;
        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "hashCode", null);
        if (patch != null) {
            int j;
            if (!patch.callSuper()) {
                j = Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[0]).toPatchJoinPoint()));

            } else {
                // With callSuper true this is Object's identity hash.
                j = super.hashCode();
            }
            return Integer.valueOf( j );
        }
        // The id is multiplied by 31 and the text's hash is added, using 0 for a null text. For
        // example, id 2 with a null text gives 62. Very large ids wrap around through int
        // overflow.
        int k = 31 * this.id;
        String str = this.text;
        if (str != null)
            i = str.hashCode();

        return i + k;
    }

    @Override
    public String toString() {

        Patch patch = EvdezoCrashReporter.getPatch(RatingItemSuggestion.class, "toString", null);
        String str;
        if (patch != null)
        {
            if (!patch.callSuper())
            {
                str = (String)patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());

            } else {
                str = super.toString();
            }
        } else {
            // A null text appends as "null", giving for example RatingItemSuggestion(id=2,
            // text=null).
            str = new StringBuilder().append( "RatingItemSuggestion(id=" ).append(this.id).append(", text=").append(this.text).append(")").toString();
        }
        return str;
    }
}
