/*
 * Binds one ReportItem, a key and value pair, into a report row by setting an icon, the key text
 * and the value text. The icon comes from one of three lookup tables, chosen by the reportType the
 * adapter passed in. Each table maps a metric name to a drawable by exact, case-sensitive string
 * match, and a null key or any name not in the chosen table falls back to that table's marks icon.
 * For example, reportType 3 with key "Speed" gives ic_speed_ct_report, while reportType 2 with the
 * same key takes the default branch and gives ic_speed_pp_report.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import ixvirio.togyah.app.R;

import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration;
import ixvirio.togyah.app.v3.domain.tests.models.ReportItem;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.jvm.internal.Intrinsics;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class ReportItemHolder extends BaseViewHolder<ReportItem> {
    private final SectionDecoration.SectionCallback callback;
    private final int reportType;

    public ReportItemHolder(View itemView, SectionDecoration.SectionCallback sectionCallback, int reportType) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "view");
        Intrinsics.checkParameterIsNotNull(sectionCallback, "sectionCallback");
        this.callback = sectionCallback;
        this.reportType = reportType;
    }

    @Override
    public void setItem(ReportItem data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        // The base class receives the item before any view is filled.
        super.setItem(data);
        View view = this.itemView;
        // Each view lookup below checks for null, so a layout lacking a view leaves that part
        // unset instead of failing.
        if (view != null) {
            // Report type 1 uses the overall icons, 3 the custom test icons, any other the practice paper icons
            switch (reportType) {
                case 1:
                    AppCompatImageView appCompatImageView2 = (AppCompatImageView) view.findViewById(R.id.img_answer_sheet);
                    if (appCompatImageView2 != null) {
                        appCompatImageView2.setImageResource(getOverallIcon(data.getKey()));
                    }
                    break;
                case 3:
                    AppCompatImageView appCompatImageView3 = (AppCompatImageView) view.findViewById(R.id.img_answer_sheet);
                    if (appCompatImageView3 != null) {
                        appCompatImageView3.setImageResource(getCtIcon(data.getKey()));
                    }
                    break;
                default:
                    AppCompatImageView appCompatImageView = (AppCompatImageView) view.findViewById(R.id.img_answer_sheet);
                    if (appCompatImageView != null) {
                        appCompatImageView.setImageResource(getPpIcon(data.getKey()));
                    }
                    break;
            }

            // The key is shown as raw text, the same string that chose the icon above.
            TextViewPlus textView = (TextViewPlus) view.findViewById(R.id.report_key);
            if (textView != null) {
                textView.setText(data.getKey());
            }
            TextViewPlus textView2 = (TextViewPlus) view.findViewById(R.id.report_value);

            if (textView2 != null) {
                textView2.setText(data.getValue());
            }
        }
    }

    public final int getOverallIcon(String key) {
        // The null check comes first because a switch on a null String throws a
        // NullPointerException.
        if (key == null) return R.drawable.ic_marks_over_all_report;
        // "Marks" and the default case return the same drawable, so an unlisted key such as
        // "Score" gets the Marks icon.
        switch (key) {
            case "Marks":
                return R.drawable.ic_marks_over_all_report;
            case "Percentile":
                return R.drawable.ic_percent_over_all_report;
            case "Speed":
                return R.drawable.ic_speed_over_all_report;
            case "Time Taken":
                return R.drawable.ic_time_over_all_report;
            case "Accuracy":
                return R.drawable.ic_accuracy_over_all_report;
            case "Correct":
                return R.drawable.ic_correct_over_all_report;
            case "Wrong":
                return R.drawable.ic_wrong_over_all_report;
            case "Attempted":
                return R.drawable.ic_attempted_over_all_report;
            default:
                return R.drawable.ic_marks_over_all_report;
        }
    }

    /**
     * Covers the same keys as getOverallIcon in a different order; the order has no effect because
     * each case returns directly.
     */
    public final int getPpIcon(String key) {
        if (key == null) return R.drawable.ic_marks_pp_report;
        switch (key) {
            case "Marks":
                return R.drawable.ic_marks_pp_report;
            case "Time Taken":
                return R.drawable.ic_time_pp_report;
            case "Accuracy":
                return R.drawable.ic_accuracy_pp_report;
            case "Correct":
                return R.drawable.ic_correct_pp_report;
            case "Wrong":
                return R.drawable.ic_wrong_pp_report;
            case "Attempted":
                return R.drawable.ic_attempted_pp_report;
            case "Percentile":
                return R.drawable.ic_percent_pp_report;
            case "Speed":
                return R.drawable.ic_speed_pp_report;
            default:
                return R.drawable.ic_marks_pp_report;
        }
    }

    /**
     * This table has no "Percentile" entry, so a Percentile item in a type 3 report falls through
     * to the marks icon.
     */
    public final int getCtIcon(String key) {
        if (key == null) return R.drawable.ic_marks_ct_report;
        switch (key) {
            case "Marks":
                return R.drawable.ic_marks_ct_report;
            case "Speed":
                return R.drawable.ic_speed_ct_report;
            case "Time Taken":
                return R.drawable.ic_timetaken_ct_report;
            case "Accuracy":
                return R.drawable.ic_accuracy_ct_report;
            case "Correct":
                return R.drawable.ic_correct_ct_report;
            case "Wrong":
                return R.drawable.ic_wrong_ct_report;
            case "Attempted":
                return R.drawable.ic_attempted_ct_report;
            default:
                return R.drawable.ic_marks_ct_report;
        }
    }
}
