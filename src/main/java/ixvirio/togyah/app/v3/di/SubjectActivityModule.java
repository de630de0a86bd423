/*
 * Declares an AndroidInjector subcomponent for SubjectActivity and, nested inside it, an
 * AndroidInjector.Factory that creates injectors for that same activity type.
 */
package ixvirio.togyah.app.v3.di;

import dagger.android.AndroidInjector;
import ixvirio.togyah.app.v3.subject.ui.activity.SubjectActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class SubjectActivityModule {
    public interface SubjectActivitySubcomponent extends AndroidInjector<SubjectActivity> {

        public interface SubjectActivitySubcomponentFactory extends AndroidInjector.Factory<SubjectActivity> {
        }
    }
}
