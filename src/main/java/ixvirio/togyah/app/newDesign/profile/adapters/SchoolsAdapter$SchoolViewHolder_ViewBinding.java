/*
 * Wires a school row's view to its view holder: it finds the view with id text, attaches a
 * debouncing click listener that forwards each click to the holder's onItemClick, and detaches
 * both on unbind.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class SchoolsAdapter$SchoolViewHolder_ViewBinding implements Unbinder {
  private SchoolsAdapter.SchoolViewHolder target;

  private View textView;

  public SchoolsAdapter$SchoolViewHolder_ViewBinding(SchoolsAdapter.SchoolViewHolder target,
      View source) {
    this.target = target;

    // findRequiredView fails if the inflated row has no R.id.text view, and the description string
    // names the bound method in that failure.
    textView = Utils.findRequiredView(source, R.id.text, "method 'onItemClick'");
    textView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // The lookup is keyed by this anonymous listener's own class and the name a; when a patch
        // comes back and callSuper is false, it runs instead of the forward, with the listener as
        // target and the clicked view as its only argument.
        Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
        //Check whether patch is null
        if ( patch != null && !patch.callSuper()) {
          //Patch is available.
          patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                  .setMethod(patch.getMethodForPatch())
                  .setTarget(this)
                  .setArguments(new Object[] {view})
                  .toPatchJoinPoint());
        } else {
          SchoolsAdapter$SchoolViewHolder_ViewBinding.this.target.onItemClick(view);
        }
      }
    });
  }

  // Releases the click listener and the bound holder
  @Override
  public void unbind() {
    // A repeated unbind returns here, because the first call nulls target.
    if (target == null) {
      return;
    }
    target = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
