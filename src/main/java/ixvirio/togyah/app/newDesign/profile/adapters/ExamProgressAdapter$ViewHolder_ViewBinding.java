/*
 * Fills the four view fields of an ExamProgressAdapter.ViewHolder from its item layout and clears
 * them again on unbind, following ButterKnife's Unbinder contract.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.widgets.CustomProgressBar;

@EvdezoInclude
public class ExamProgressAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private ExamProgressAdapter.ViewHolder holder;

    public ExamProgressAdapter$ViewHolder_ViewBinding(ExamProgressAdapter.ViewHolder holder, View source)
    {
        this.holder = holder;
        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // string names the field in that error.
        holder.examIcon = Utils.findRequiredViewAsType(source, R.id.exam_icon, "field 'examIcon'", AppCompatImageView.class);
        holder.examName = Utils.findRequiredViewAsType(source, R.id.exam_name, "field 'examName'", TextViewPlus.class);
        holder.progressPercent = Utils.findRequiredViewAsType(source, R.id.exam_progress_percent, "field 'progressPercent'", TextViewPlus.class);
        holder.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_completed, "field 'progressBar'", CustomProgressBar.class);
    }

    @Override
    public void unbind()
    {
        ExamProgressAdapter.ViewHolder target = holder;
        if (target == null)
            return;
        // Clearing holder before the fields means a second unbind() returns early instead of
        // touching the fields again.
        holder = null;
        target.examIcon = null;
        target.examName = null;
        target.progressPercent = null;
        target.progressBar = null;
    }
}
