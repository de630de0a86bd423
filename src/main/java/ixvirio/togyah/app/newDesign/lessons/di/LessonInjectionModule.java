/*
 * Declares a Dagger Android injector and its factory, both for VideoStepFragment, nested inside an
 * abstract module class that has no members of its own.
 */
package ixvirio.togyah.app.newDesign.lessons.di;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.newDesign.lessons.feedback.VideoStepFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class LessonInjectionModule {

    public interface LessonInjectorBuilder extends AndroidInjector<VideoStepFragment> {
        interface LessonInjectorFactory extends AndroidInjector.Factory<VideoStepFragment> {
        }
    }
}
