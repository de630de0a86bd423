/*
 * Unlike its neighbours, this module targets VideoResolutionSettingDialogFragment rather than an
 * activity: it nests an AndroidInjector subcomponent for it and, inside that, an
 * AndroidInjector.Factory creating such injectors.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.offline.videos.activity.VideoResolutionSettingDialogFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class OfflineVideosFragmentModule {
    public interface VideoResolutionSettingDialogFragmentSubcomponent extends AndroidInjector<VideoResolutionSettingDialogFragment> {

        public interface VideoResolutionSettingDialogFragmentSubcomponentFactory extends AndroidInjector.Factory<VideoResolutionSettingDialogFragment> {
        }
    }
}
