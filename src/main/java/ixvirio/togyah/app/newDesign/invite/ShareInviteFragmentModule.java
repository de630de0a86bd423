/*
 * Declares a Dagger Android subcomponent whose injector and factory types are bound to
 * ShareInviteFragment; it holds no bindings of its own.
 */
package ixvirio.togyah.app.newDesign.invite;

import dagger.android.AndroidInjector;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class ShareInviteFragmentModule {
    public interface Subcomponent extends AndroidInjector<ShareInviteFragment> {
        interface Builder extends AndroidInjector.Factory<ShareInviteFragment> {
        }
    }
}
