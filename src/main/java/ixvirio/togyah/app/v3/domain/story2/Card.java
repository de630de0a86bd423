/*
 * Models one card read from JSON, with Gson key names on each field and a subCards list that nests
 * further cards into a tree. Every method first asks EvdezoCrashReporter for a patch keyed by this
 * class and a short name. When one is found and does not request the super call, the patch's
 * result replaces the method body. Otherwise getters return their fields, and equals, hashCode and
 * toString work on all nine fields, including the two sequence numbers that have no getter.
 */
package ixvirio.togyah.app.v3.domain.story2;

import com.google.gson.annotations.SerializedName;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

@EvdezoInclude
public final class Card {
    @SerializedName("id")
    private Integer id;
    /**
     * Kept as a plain Object, so whatever value type the JSON holds is stored as is; it is read
     * only by equals, hashCode and toString.
     */
    @SerializedName("parent_sequence_number")
    private Object parentSequenceNumber;
    @SerializedName("sequence_number")
    private Integer sequenceNumber;
    /**
     * Each entry is itself a Card, so equality, hashing and toString recurse through the whole
     * subtree; a null list counts as equal only to another null list.
     */
    @SerializedName("sub_cards")
    private List<Card> subCards;
    @SerializedName("title")
    private String title;
    @SerializedName("text")
    private String text;
    @SerializedName("description")
    private String description;
    @SerializedName("type")
    private String type;
    /**
     * The JSON key is media-url, not the field name, so renaming the field is harmless but the
     * annotation value must match the payload.
     */
    @SerializedName("media-url")
    private String imageUrl;

    public final Integer getId() {
        // Patch key a: with a patch that does not call super, its apply result is cast to Integer,
        // so a patch returning another type throws ClassCastException here; with no patch the
        // field is returned. The other getters repeat this with keys b to g, and since lookup goes
        // by class and key, each method needs its own key.
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "a", null);
        return patch != null && !patch.callSuper() ? (Integer)((Integer)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.id;
    }

    public final List<Card> getSubCards() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "b", null);
        return patch != null && !patch.callSuper() ? (List)((List)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.subCards;
    }

    public final String getTitle() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "c", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.title;
    }

    public final String getText() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "d", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.text;
    }

    public final String getDescription() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "e", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.description;
    }

    public final String getType() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "f", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.type;
    }

    public final String getImageUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "g", null);
        return patch != null && !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : this.imageUrl;
    }

    public boolean equals(Object o) {
        // Unlike the getters, the lookup passes the parameter types, and the patch receives o as
        // its single argument.
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "equals", new Class[]{Object.class});
        if (patch != null) {
            // A patch that requests the super call gets Object.equals, which is identity, not the
            // field comparison below; Conversions.booleanValue unwraps the boxed result.
            return Conversions.booleanValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{o}).toPatchJoinPoint()) : Boolean.valueOf(super.equals(o)));
        } else if (this != o) {
            if (o instanceof Card) {
                Card other = (Card)o;
                // Null-safe comparison of all nine fields, so two cards with every field null are
                // equal; subCards compares element by element through List.equals.
                if (Intrinsics.areEqual(this.id, other.id) && Intrinsics.areEqual(this.parentSequenceNumber, other.parentSequenceNumber) && Intrinsics.areEqual(this.sequenceNumber, other.sequenceNumber) && Intrinsics.areEqual(this.subCards, other.subCards) && Intrinsics.areEqual(this.title, other.title) && Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.description, other.description) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.imageUrl, other.imageUrl)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "hashCode", null);
        if (patch != null) {
            // As in equals, a patch requesting super yields the identity hash from Object, not the
            // field hash below.
            return Conversions.intValue(!patch.callSuper() ? patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()) : Integer.valueOf(super.hashCode()));
        } else {
            Integer number = this.id;
            // Multiply-by-31 chain over the same nine fields in the same order as equals, with
            // null counting as 0 and int overflow wrapping. Example: id 1 and everything else null
            // gives 1·31^8, which wraps to -1807454463.
            int result = (number != null ? number.hashCode() : 0) * 31;
            Object parent = this.parentSequenceNumber;
            result = (result + (parent != null ? parent.hashCode() : 0)) * 31;
            number = this.sequenceNumber;
            result = (result + (number != null ? number.hashCode() : 0)) * 31;
            List cards = this.subCards;
            result = (result + (cards != null ? cards.hashCode() : 0)) * 31;
            String value = this.title;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.text;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.description;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.type;
            result = (result + (value != null ? value.hashCode() : 0)) * 31;
            value = this.imageUrl;
            return result + (value != null ? value.hashCode() : 0);
        }
    }

    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(Card.class, "toString", null);
        if (patch != null) {
            return !patch.callSuper() ? (String)((String)patch.apply((new PatchJoinPoint.PatchJoinPointBuilder()).setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())) : super.toString();
        }
        // Nested cards print through their own toString, so a deep tree yields a long string.
        return "Card(id=" + this.id + ", parentSequenceNumber=" + this.parentSequenceNumber + ", sequenceNumber=" + this.sequenceNumber + ", subCards=" + this.subCards + ", title=" + this.title + ", text=" + this.text + ", description=" + this.description + ", type=" + this.type + ", imageUrl=" + this.imageUrl + ")";
    }
}
