/*
 * Models one story card for display as a TypedItem, built from an id, two texts, an image URL, an
 * optional equation card and a card type. Those six values are fixed at construction and are the
 * only ones that equals, hashCode and toString read. A separate mutable imageUrl starts as
 * cardImageUrl and is read and replaced through getCachedImage and setCachedImage, while
 * resolvedImageUrl is computed once in the constructor. Every method first checks
 * EvdezoCrashReporter for a patch keyed by this class and a short name or the method name. If one
 * exists and does not call super, its result is returned instead.
 */
package ixvirio.togyah.app.v3.domain.story2;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.StringUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class StoryDetailScreen extends TypedItem {

    private final String id;
    private final String topTitleText;
    private final String cardText;
    private final String cardImageUrl;
    /**
     * May be null; the masked constructor stores null here when bit 16 of mask is set.
     */
    private final StoryEquationCardItem storyEquationCardItem;
    private final CardType storyCardType;

    /**
     * This is the only field that changes after construction. It is left out of equals, hashCode
     * and toString, so setting a cached image never changes an instance's equality or hash.
     */
    private String imageUrl;
    private final String resolvedImageUrl;

    // Method names are used as the lookup keys for runtime patches.
    public final String getId() {
        // The getters use the keys "c" to "g". The key passed here is what getPatch matches, so
        // changing it means a patch stored under the old key is no longer found for this getter.
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "c", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.id;
    }

    public final String getTopTitleText() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.topTitleText;
    }

    public final String getCardText() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "e", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.cardText;
    }

    public final String getCardImageUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "f", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.cardImageUrl;
    }

    public final CardType getStoryCardType() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "g", null);
        if (patch != null && !patch.callSuper()) {
            return (CardType) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.storyCardType;
    }

    /**
     * Follows the Kotlin default-argument convention, where each bit of mask marks a parameter
     * whose default applies; 16 (1 << 4) marks the fifth parameter, storyEquationCardItem. With
     * mask 16 the passed card item is dropped and null is stored; with mask 0 it is kept. The
     * marker is not read here.
     */
    public StoryDetailScreen(String id, String topTitleText, String cardText, String cardImageUrl, StoryEquationCardItem storyEquationCardItem, CardType storyCardType, int mask, DefaultConstructorMarker marker){
        this(id, topTitleText, cardText, cardImageUrl, (mask & 16) != 0 ? (StoryEquationCardItem) null : storyEquationCardItem, storyCardType);
    }



    public StoryDetailScreen(String id, String topTitleText, String cardText, String cardImageUrl, StoryEquationCardItem storyEquationCardItem, CardType storyCardType) {
        // The superclass constructor runs before any field here is assigned, so it cannot rely on
        // this object's fields.
        super(storyCardType, true, 0, 4, (DefaultConstructorMarker)null);

        this.id = id;
        this.topTitleText = topTitleText;
        this.cardText = cardText;
        this.cardImageUrl = cardImageUrl;
        this.storyEquationCardItem = storyEquationCardItem;
        this.storyCardType = storyCardType;
        // imageUrl must be set before resolvedImageUrl, because the next line reads it.
        this.imageUrl = this.cardImageUrl;
        // imageUrl was just copied from cardImageUrl, so both branches yield cardImageUrl's value.
        // For example, "img.png" gives "img.png", and a blank "  " also gives "  ".
        this.resolvedImageUrl = !StringUtils.isBlank(this.imageUrl) ? imageUrl : this.cardImageUrl;
    }

    public final String getCachedImage() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // Returns cardImageUrl until setCachedImage replaces it; null is allowed.
        return this.imageUrl;
    }

    public final void setCachedImage(String imageUrl) {
        // The String.class argument keeps this lookup apart from the one for getCachedImage(),
        // which uses the same name with null.
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{imageUrl}).toPatchJoinPoint());
            return;
        }
        // The value is stored as given with no check, so null or blank values are kept.
        this.imageUrl = imageUrl;
    }

    /**
     * Returns the value fixed in the constructor. Later calls to setCachedImage do not change it.
     */
    public final String getResolvedImageUrl() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.resolvedImageUrl;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "equals", Object.class);
        // With callSuper() true the patch is ignored here and the field comparison below runs.
        // StoryBaseData handles this case differently.
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj}).toPatchJoinPoint()));
        }
        if (this != obj) {
            if (obj instanceof StoryDetailScreen) {
                StoryDetailScreen that = (StoryDetailScreen)obj;
                // Only the six constructor values take part. storyEquationCardItem is compared
                // through its own equals, which reads its a() and b().
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.topTitleText, that.topTitleText) && Intrinsics.areEqual(this.cardText, that.cardText) && Intrinsics.areEqual(this.cardImageUrl, that.cardImageUrl) && Intrinsics.areEqual(this.storyEquationCardItem, that.storyEquationCardItem) && Intrinsics.areEqual(this.storyCardType, that.storyCardType)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "hashCode", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The fields are chained in the same order as in equals, so equal screens get equal
        // hashes. Each null field adds 0 before the multiply by 31, and int overflow simply wraps.
        int result = (this.id != null ? this.id.hashCode() : 0) * 31;
        String text = this.topTitleText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.cardText;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        text = this.cardImageUrl;
        result = (result + (text != null ? text.hashCode() : 0)) * 31;
        StoryEquationCardItem equationCardItem = this.storyEquationCardItem;
        result = (result + (equationCardItem != null ? equationCardItem.hashCode() : 0)) * 31;
        CardType cardType = this.storyCardType;
        return result + (cardType != null ? cardType.hashCode() : 0);
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(StoryDetailScreen.class, "toString", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
        }
        // The text lists only the six compared values and omits the cached and resolved image
        // URLs.
        return "StoryDetailScreen(id=" + this.id + ", topTitleText=" + this.topTitleText + ", cardText=" + this.cardText + ", cardImageUrl=" + this.cardImageUrl + ", storyEquationCardItem=" + this.storyEquationCardItem + ", storyCardType=" + this.storyCardType + ")";
    }
}
