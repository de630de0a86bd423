/*
 * Binds one statistic row of a subject report, such as "Correct" or "Speed", with its value.
 * setItem casts the item to ReportItemSubject and passes it to bindReport. bindReport stores the
 * item, writes the key and value text, and picks an icon for the key through getIconRes. It then
 * tints that icon with a colour derived from the subject name. Each view lookup is null-checked,
 * so a layout that lacks one of these views just skips that step. SectionAdapter creates these
 * holders for its completed rows.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.graphics.Color;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.ReportItemSubject;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;

@EvdezoInclude
public final class ReportViewHolder extends BaseViewHolder<Object> {

    private final SectionDecoration.SectionCallback sectionCallback;

    public ReportViewHolder(View view, SectionDecoration.SectionCallback sectionCallback) {
        super(view);
        this.sectionCallback = sectionCallback;
    }

    @Override
    public void setItem(Object data) {
        // A non-ReportItemSubject item throws ClassCastException here.
        bindReport((ReportItemSubject) data);
    }

    public void bindReport(ReportItemSubject data) {
        super.setItem(data);
        View itemView = this.itemView;
        TextViewPlus textView;

        if (itemView != null) {
            textView = (TextViewPlus) itemView.findViewById(R.id.report_key);
            if (textView != null) {
                textView.setText(data.getKey());
            }
            textView = (TextViewPlus) itemView.findViewById(R.id.report_value);
            if (textView != null) {
                textView.setText(data.getValue());
            }
            AppCompatImageView imgView = (AppCompatImageView) itemView.findViewById(R.id.img_answer_sheet);
            if (imgView != null) {
                imgView.setImageResource(getIconRes(data.getKey()));
            }
            imgView = (AppCompatImageView) itemView.findViewById(R.id.img_answer_sheet);
            if (imgView != null) {
                // The tint uses the subject name, not the statistic key, so every row of one
                // subject shares a colour. Color.parseColor throws if the normalized name is not a
                // valid colour string.
                imgView.setColorFilter(Color.parseColor(AppUtils.normalizeSubjectKey(data.getSubjectName())));
            }

        }

    }


    /**
     * Maps a statistic label to its drawable by exact, case-sensitive match. "Marks" and
     * "Percentile" share the marks icon. A null label, or one that does not match, such as
     * "correct" in lower case or "Score", falls back to the marks icon.
     */
    public final int getIconRes(String key) {
        // This check is required because a switch on a null String throws NullPointerException.
        if (key != null) {
            switch (key) {
                case "Attempted":
                    return R.drawable.ic_attempted_subject_report;
                case "Correct":
                    return R.drawable.ic_correct_subject_report;
                case "Wrong":
                    return R.drawable.ic_wrong_subject_report;
                case "Marks":
                    return R.drawable.ic_marks_subject_report;
                case "Percentile":
                    return R.drawable.ic_marks_subject_report;
                case "Accuracy":
                    return R.drawable.ic_accuracy_subject_report;
                case "Time Taken":
                    return R.drawable.ic_time_subject_report;
                case "Speed":
                    return R.drawable.ic_speed_subject_report;
            }
        }

        return R.drawable.ic_marks_subject_report;
    }
}
