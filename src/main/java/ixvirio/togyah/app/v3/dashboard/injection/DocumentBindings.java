/*
 * Declares Dagger AndroidInjector and nested AndroidInjector.Factory interfaces typed to
 * TabDoubtFragment, held in an otherwise empty abstract class.
 */
package ixvirio.togyah.app.v3.dashboard.injection;

import dagger.android.AndroidInjector;

import ixvirio.togyah.app.doc.tab.TabDoubtFragment;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public abstract class DocumentBindings {
  public interface Builder extends AndroidInjector<TabDoubtFragment> {
    public interface Factory extends AndroidInjector.Factory<TabDoubtFragment> {}
  }
}
