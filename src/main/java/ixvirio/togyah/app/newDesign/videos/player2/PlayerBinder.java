/*
 * Static helpers that store dependencies into a VideoPlayerBaseFragment's fields, an interactor
 * wrapped in dagger.Lazy and a PreferenceDataHelper. Each helper can be replaced by an
 * EvdezoCrashReporter patch, keyed "a" and told apart by its parameter types.
 */
package ixvirio.togyah.app.newDesign.videos.player2;

import ixvirio.togyah.app.v3.domain.offline.videos.interactors.OfflineVideoSaveInteractor;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.data.preferences.PreferenceDataHelper;

@EvdezoInclude
public final class PlayerBinder {

        /**
         * Stores the Lazy itself, so the interactor is created only when the fragment first calls
         * get.
         */
        public static void injectFactory(VideoPlayerBaseFragment target, dagger.Lazy<OfflineVideoSaveInteractor> factory) {
                // The patch target is the class object, because the helper is static.
                Patch patch = EvdezoCrashReporter.getPatch(PlayerBinder.class, "a", VideoPlayerBaseFragment.class, dagger.Lazy.class);
                if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PlayerBinder.class).setArguments(new Object[]{target, factory}).toPatchJoinPoint());
                        return;
                }
                // Assigns the field directly, so it must be accessible from this package.
                target.insertOfflineSessionEventUseCase = factory;
        }
        /**
         * Stores the helper that the fragment later uses to read values such as the user id.
         */
        public static void injectPreferenceDataHelper(VideoPlayerBaseFragment target, PreferenceDataHelper helper) {
                Patch patch = EvdezoCrashReporter.getPatch(PlayerBinder.class, "a", VideoPlayerBaseFragment.class, PreferenceDataHelper.class);
                if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(PlayerBinder.class).setArguments(new Object[]{target, helper}).toPatchJoinPoint());
                        return;
                }
                // A later call overwrites an earlier one; there is no check for null.
                target.preferenceDataHelper = helper;
        }
}
