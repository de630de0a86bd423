/*
 * Static factories that each return one ProfileItem for a settings row, built with
 * ProfileItemBuilder. Most rows pass a string resource to setIndex, a drawable resource to
 * setCount, an enabled flag, and the SettingsListener through setCategory. Before building, each
 * factory asks EvdezoCrashReporter for a patch keyed by this class, a short key and the parameter
 * types, and a patch that does not call super supplies the item instead. A null or super-calling
 * patch falls through to the builder. Key "a" serves three methods that differ only in parameter
 * types, so changing a signature changes which patch matches.
 */
package ixvirio.togyah.app.newDesign.profile;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.profile.models.ProfileItem;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Builds the rows of the settings screen. Method names are the Evdezo patch lookup keys.
 */
@EvdezoInclude
public class SettingsItems {

    /**
     * Enabled "my order" row, with the listener attached through setCategory.
     */
    public static ProfileItem myOrderItem(SettingsListener settingsListener) {
        // Static methods have no instance, so each patch join point targets SettingsItems.class
        // instead of this. Key "a" with a single SettingsListener parameter is kept apart from
        // notificationItem and languageItem only by parameter types.
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "a", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            // The patch result is cast to ProfileItem, so a patch returning any other type throws
            // ClassCastException.
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_my_order)
                .setCount(R.drawable.ic_settings_my_order)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled row with the synchronization icon, looked up under key "b".
     */
    public static ProfileItem syncDoubtsItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "b", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return (new ProfileItem.ProfileItemBuilder())
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.sync_doubts)
                .setCount(R.drawable.ic_synchronization)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled change-password row under key "c"; the same builder steps as the other listener
     * rows.
     */
    public static ProfileItem changePasswordItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "c", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_change_password)
                .setCount(R.drawable.ic_settings_password)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Unlike the other rows, this one takes a SettingsActions, calls setVisible(true) and passes
     * the callbacks through setDetails. It never calls setEnabled or setCategory, so those stay
     * whatever the builder holds by default.
     */
    public static ProfileItem notificationItem(SettingsActions settingsListener) {
        // Shares key "a" with myOrderItem and languageItem; only the SettingsActions parameter
        // type selects this method's patch.
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "a", SettingsActions.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return (new ProfileItem.ProfileItemBuilder())
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_enable_notification)
                .setCount(R.drawable.ic_settings_notification)
                .setVisible(true)
                .setDetails(settingsListener)
                .build();
    }

    /**
     * Enabled chat row under key "d", with the listener attached through setCategory.
     */
    public static ProfileItem chatWithUsItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "d", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_chat_with_us)
                .setCount(R.drawable.ic_settings_chat_with_us)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled contact row under key "e"; same builder sequence as chatWithUsItem.
     */
    public static ProfileItem contactUsItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "e", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_contact_us)
                .setCount(R.drawable.ic_settings_contact_us)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled rate row under key "f".
     */
    public static ProfileItem rateUsItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "f", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_rate_us)
                .setCount(R.drawable.ic_settings_rate_us)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled row with the Instagram icon, under key "g".
     */
    public static ProfileItem instagramItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "g", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_instagram_msg)
                .setCount(R.drawable.ic_settings_follow_instagram)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled row with the YouTube icon, under key "h".
     */
    public static ProfileItem youtubeItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "h", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_youtube_msg)
                .setCount(R.drawable.ic_settings_youtube)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * Enabled row with the Facebook icon, under key "i".
     */
    public static ProfileItem facebookItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "i", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_facebook_msg)
                .setCount(R.drawable.ic_settings_follow_facebook)
                .setEnabled(true)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * The logout row calls setEnabled(false), unlike most rows here; its key is "j".
     */
    public static ProfileItem logoutItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "j", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_logout)
                .setCount(R.drawable.ic_settings_logout)
                .setEnabled(false)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * The logout-all row also calls setEnabled(false); its key is "k".
     */
    public static ProfileItem logoutAllItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "k", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.settings_logout_all)
                .setCount(R.drawable.ic_settings_logout_all)
                .setEnabled(false)
                .setCategory(settingsListener)
                .build();
    }

    /**
     * The only factory with two parameters: label goes to setTitle unchanged, next to the fixed
     * string resource. Its lookup adds String.class, which keeps its key "a" apart from the
     * one-parameter "a" methods.
     */
    public static ProfileItem languageItem(SettingsListener settingsListener, String label) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "a", SettingsListener.class, String.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener, label})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setIndex(R.string.def_video_language_settings_title)
                .setTitle(label)
                .setCategory(settingsListener)
                .setEnabled(true)
                .setCount(R.drawable.ic_language_preference_settings)
                .build();
    }

    /**
     * Sets a literal title "Download Settings" in code as well as a string resource through
     * setIndex. It reuses the language-preference drawable, and its key is "l".
     */
    public static ProfileItem downloadItem(SettingsListener settingsListener) {
        Patch patch = EvdezoCrashReporter.getPatch(SettingsItems.class, "l", SettingsListener.class);
        if (patch != null && !patch.callSuper()) {
            return (ProfileItem) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(SettingsItems.class).setArguments(new Object[]{settingsListener})
                    .toPatchJoinPoint());
        }
        return new ProfileItem.ProfileItemBuilder()
                .setType(ProfileItem.ItemType.ITEM)
                .setTitle("Download Settings")
                .setIndex(R.string.settings_video_dl_pref_title)
                .setCategory(settingsListener)
                .setEnabled(true)
                .setCount(R.drawable.ic_language_preference_settings)
                .build();
    }


}
