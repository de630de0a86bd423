/*
 * Connects ChaptersFragment's @BindView fields to views found by id in the inflated layout and
 * routes clicks on the close icon to backClicked. The constructor fills the fields and attaches
 * the listener; unbind reverses both and clears its own reference, so a second unbind returns at
 * once.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.fragments;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

@EvdezoInclude
public class ChaptersFragment_ViewBinding implements Unbinder {
    private ChaptersFragment target;

    /**
     * Kept so unbind can remove the click listener installed in the constructor.
     */
    private View crossIcon;

    public ChaptersFragment_ViewBinding(final ChaptersFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.chapterRv = Utils.findRequiredViewAsType(source, R.id.chapterList, "field 'chapterRv'", RecyclerView.class);
        target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.subjectName = Utils.findRequiredViewAsType(source, R.id.sub_name, "field 'subjectName'", TextViewPlus.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cross_icon, "method 'backClicked'");
        crossIcon = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs backClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // getClass() is the anonymous listener's class, so the patch is keyed on it rather
                // than on the binding class.
                Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", View.class);
                if (patch != null && !patch.callSuper()) {
                    patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                            .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{v})
                            .toPatchJoinPoint());
                    return;
                }
                target.backClicked();
            }
        });
    }

  @Override
  public void unbind() {
    ChaptersFragment target = this.target;
    if (target == null) {
      return;
    }
    // Clearing the reference first makes any later unbind return early at the check above.
    this.target = null;
    target.chapterRv = null;
    target.progressWheel = null;
    target.toolbar = null;
    target.subjectName = null;
    crossIcon.setOnClickListener(null);
    crossIcon = null;
  }
}
