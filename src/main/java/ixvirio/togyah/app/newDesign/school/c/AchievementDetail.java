/*
 * Gson model of one achievement inside a series: its title, numeric id, slug, the users who hold
 * it, and a name, description, badge type and image fields. Most accessors first ask the Evdezo
 * crash reporter for a patch registered under this class, a short key and a parameter type. A
 * patch that does not call super replaces the body; otherwise the body runs. equals and hashCode
 * use only achievementId, achievementSlug, achievement and users, so two details that differ only
 * in name, description, type or image compare equal and hash alike.
 */
package ixvirio.togyah.app.newDesign.school.c;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

@EvdezoInclude
public final class AchievementDetail {

    @SerializedName("achievement")
    private String achievement;

    public final String getAchievement() {
        // A Evdezo patch, when present, runs instead of the method body
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "c", null);
        // A patch that calls super falls through to the plain field read below, so a null patch
        // and a super-calling patch behave the same here.
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.achievement;
    }

    @SerializedName("achievement_id")
    private Integer achievementId;

    @SerializedName("achievement_slug")
    private String achievementSlug;

    public final String getAchievementSlug() {
        // Key "b" with a null parameter type; setDescription also uses "b" but passes
        // String.class, and that parameter type is what keeps the two lookups apart.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.achievementSlug;
    }

    @SerializedName("users")
    private List<User2> users;

    public final List<User2> getUsers() {
        // Key "d"; the returned list is the field itself, so changes made through it show up in
        // this object's equals and hashCode.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "d", null);
        if (patch != null && !patch.callSuper()) {
            return (List) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.users;
    }

    private String name;

    public final void setName(String str) {
        // Same key "a" as getDescription; only the String.class parameter type separates the
        // setter's patch from the getter's.
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "a", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            // Returning here skips the assignment, so name keeps its old value unless the patch
            // itself sets it.
            return;
        }
        this.name = str;
    }

    private String description;

    public final String getDescription() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.description;
    }

    public final void setDescription(String str) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "b", String.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{str})
                    .toPatchJoinPoint());
            return;
        }
        this.description = str;
    }

    /**
     * Read directly with no patch lookup, unlike the patched accessors above; the same holds for
     * getType and the image accessors.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * The badge level ("gold", ...): the file name of its image.
     */
    @SerializedName("type")
    private String type;

    public final String getType() {
        return this.type;
    }

    /**
     * Set on the client by AchievementsPresenter before the badge is shown; not part of the JSON.
     */
    private transient String imageUrl;
    private transient String backgroundColor;

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public boolean equals(Object obj) {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "equals", Object.class);
        // Any patch, even one that calls super, bypasses the field comparison below: calling super
        // gives Object's identity equality, so two distinct but identical details then compare
        // unequal.
        if (patch != null) {
            return Conversions.booleanValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{obj})
                    .toPatchJoinPoint()) : Boolean.valueOf(super.equals(obj)));
        }
        if (this == obj) return true;
        // The instanceof test also rejects null, so equals(null) is false without a separate
        // check.
        if (!(obj instanceof AchievementDetail)) return false;
        AchievementDetail achievementsX = (AchievementDetail) obj;
        // Intrinsics.areEqual is null-safe: two null ids or two null user lists count as equal,
        // and a null on one side only counts as different.
        return Intrinsics.areEqual(this.achievementId, achievementsX.achievementId) &&
                Intrinsics.areEqual((Object) this.achievementSlug, (Object) achievementsX.achievementSlug) &&
                Intrinsics.areEqual((Object) this.achievement, (Object) achievementsX.achievement) &&
                Intrinsics.areEqual(this.users, achievementsX.users);
    }

    @Override
    public int hashCode() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "hashCode", null);
        // As in equals, a super-calling patch switches to Object's identity hash rather than the
        // field-based one.
        if (patch != null) {
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                    : Integer.valueOf(super.hashCode()));
        }
        // Null fields count as 0 and each step multiplies by 31: with achievementId 5 and the
        // other three null, the result goes 5, 155, 4805, 148955. The fields are the same four
        // that equals compares, so equal objects get equal hashes.
        int result = achievementId != null ? achievementId.hashCode() : 0;
        result = result * 31 + (achievementSlug != null ? achievementSlug.hashCode() : 0);
        result = result * 31 + (achievement != null ? achievement.hashCode() : 0);
        result = result * 31 + (users != null ? users.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        Patch patch = EvdezoCrashReporter.getPatch(AchievementDetail.class, "toString", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                        .setArguments(new Object[0]).toPatchJoinPoint());
            }
            // A patch that calls super yields Object's default class-name-and-hash text instead of
            // the field listing.
            return super.toString();
        }
        return "AchievementX(achievement_id=" + this.achievementId + ", achievement_slug=" + this.achievementSlug + ", achievement=" + this.achievement + ", users=" + this.users + ")";
    }
}
