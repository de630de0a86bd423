/*
 * Connects ChallengeDifficultyLevelDialog to its inflated layout in the ButterKnife style: the
 * constructor looks up each required view by id, stores it in the dialog's package-private fields,
 * and sends clicks on the close icon to closeDialog, while unbind reverses all of it.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChallengeDifficultyLevelDialog_ViewBinding implements Unbinder {
    private ChallengeDifficultyLevelDialog dialog;
    private View closeView;

    public ChallengeDifficultyLevelDialog_ViewBinding(ChallengeDifficultyLevelDialog dialog, View view) {
        this.dialog = dialog;
        // findRequiredViewAsType throws an exception naming the field when the id is absent or the
        // view has another type, so a layout mismatch shows up at bind time.
        dialog.subjectTv = Utils.findRequiredViewAsType(view, R.id.subject, "field 'subjectTv'", TextViewPlus.class);
        dialog.chapterNameTv = Utils.findRequiredViewAsType(view, R.id.chapter, "field 'chapterNameTv'", TextViewPlus.class);
        dialog.recyclerView = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        closeView = Utils.findRequiredView(view, R.id.close_icon, "method 'closeDialog'");
        // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has
        // been handled, so a quick double tap calls closeDialog once.
        closeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                dialog.closeDialog();
            }
        });
    }

    @Override
    public void unbind() {
        ChallengeDifficultyLevelDialog dialog = this.dialog;
        // Clearing dialog below makes any second unbind return here and do nothing.
        if (dialog == null) {
            return;
        }
        this.dialog = null;
        dialog.subjectTv = null;
        dialog.chapterNameTv = null;
        dialog.recyclerView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
