/*
 * Shows a RecyclerView list of AttemptedTestItem rows. Each row shows day and month text, a title
 * whose prefix is tinted, and a message built from question count, duration and total marks. Badge
 * colors come from the item's start and end dates compared with the current time and from its
 * completed flag. A tap on a row goes from the Viewholder to the OnPageChangedListener with the
 * row's adapter position. selectedTest, date and title are adapter fields that each
 * onBindViewHolder call overwrites, so they hold only the most recently bound row.
 */
package ixvirio.togyah.app.newDesign.tests.customTest.presenters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@EvdezoInclude
public class AttemptedTestsAdapter extends RecyclerView.Adapter {

    /**
     * Fields are filled by ButterKnife.bind, and onClickTest forwards getAdapterPosition, which is
     * -1 when the holder is not bound to a position.
     */
    @EvdezoInclude
    static class Viewholder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        @BindView(R.id.test_date)
        TextView dateTv;
        @BindView(R.id.test_month)
        TextView monthTv;
        @BindView(R.id.test_title)
        TextView testTitleTv;
        @BindView(R.id.test_message)
        TextView messageTv;
        OnPageChangedListener listener;

        public Viewholder(View v, OnPageChangedListener listener) {
            super(v);
            ButterKnife.bind(this, v);
            this.listener = listener;
        }

        @OnClick(R.id.parent)
        public void onClickTest() {
            listener.onPageChanged(getAdapterPosition());
        }
    }

    private Context context;
    private List<AttemptedTestItem> tests = new ArrayList<>();
    private AttemptedTestItem selectedTest;
    private Date date;
    private OnPageChangedListener listener;
    private SpannableStringBuilder title;

    public AttemptedTestsAdapter(Context context, OnPageChangedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setTests(List<AttemptedTestItem> tests) {
        // The list is stored by reference, not copied. notifyDataSetChanged then rebinds every
        // visible row, and a null list would make getItemCount throw.
        this.tests = tests;
        notifyDataSetChanged();
    }

    @Override
    public Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false leaves attaching the inflated row to RecyclerView while the parent still
        // supplies its layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_attempted_test, parent, false);
        return new Viewholder(view, listener);
    }

    @Override
    public void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        Viewholder viewholder =  (Viewholder) holder;
        selectedTest = tests.get(position);
        // One "now" timestamp is taken per bind so that every date comparison for this row uses
        // the same instant.
        date = new Date();
        viewholder.dateTv.setText(selectedTest.getDateText());
        viewholder.monthTv.setText(selectedTest.getMonthText());
        title = new SpannableStringBuilder(String.format("%s %s", selectedTest.getTitlePrefix(), selectedTest.getTitleSuffix()));
        // The span covers the prefix and the space after it: prefix "Mock" tints indices 0 to 5,
        // exclusive, which is "Mock ". The suffix keeps the TextView's own color.
        title.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.text_color)),
                0, selectedTest.getTitlePrefix().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewholder.testTitleTv.setText(title);
        viewholder.messageTv.setText(buildMessage(selectedTest));
        // Both backgrounds are cast to GradientDrawable below, so the row layout must give these
        // views shape drawables or the bind throws ClassCastException.
        Drawable monthTvBg = viewholder.monthTv.getBackground();
        Drawable dateTvBg = viewholder.dateTv.getBackground();
        // Started, ended and not completed gives grey, started, not ended and not completed gives
        // red, started and completed gives green, not yet started gives blue. The stroke is 0.75 dp
        // in pixels, truncated: density 2.0 gives 1 px
        // and density 3.0 gives 2 px.
        if (selectedTest.getStartDate().before(date) && !selectedTest.getEndDate().after(date) && !selectedTest.isCompleted()) {
            ((GradientDrawable)monthTvBg).setColor(ContextCompat.getColor(context, R.color.black_17));
            ((GradientDrawable)dateTvBg).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.black_17));
        } else if (selectedTest.getStartDate().before(date) && selectedTest.isCompleted()) {
            ((GradientDrawable)monthTvBg).setColor(ContextCompat.getColor(context, R.color.chapter_progress_green));
            ((GradientDrawable)dateTvBg).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.chapter_progress_green));
        } else if (selectedTest.getStartDate().before(date) && selectedTest.getEndDate().after(date) && !selectedTest.isCompleted()) {
            ((GradientDrawable)monthTvBg).setColor(ContextCompat.getColor(context, R.color.red));
            ((GradientDrawable)dateTvBg).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.red));
        } else if (selectedTest.getStartDate().before(date) && selectedTest.getEndDate().after(date) && selectedTest.isCompleted()) {
            ((GradientDrawable)monthTvBg).setColor(ContextCompat.getColor(context, R.color.chapter_progress_green));
            ((GradientDrawable)dateTvBg).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.chapter_progress_green));
        } else if (selectedTest.getStartDate().after(date)) {
            ((GradientDrawable)monthTvBg).setColor(ContextCompat.getColor(context, R.color.blue));
            ((GradientDrawable)dateTvBg).setStroke((int) (0.75 * context.getResources().getDisplayMetrics().density), ContextCompat.getColor(context, R.color.blue));
        }
        ((GradientDrawable)dateTvBg).setColor(ContextCompat.getColor(context, R.color.white)); // Background color
        // Puts the recolored drawables back on their views after the color and stroke changes
        // above.
        viewholder.monthTv.setBackground(monthTvBg);
        viewholder.dateTv.setBackground(dateTvBg);
    }

    /**
     * Builds the duration text word by word: 1 h 30 m gives "1 Hour 30 Mins", 2 h 0 m gives "2
     * Hours", 0 h 1 m gives " 1 Min" with a leading space, and 0 h 0 m gives an empty string.
     */
    private String buildMessage(AttemptedTestItem selectedTest) {
        int hourvalue = selectedTest.getDuration().getHours();
        int minuteValue = selectedTest.getDuration().getMinutes();
        String formatDuration = "";

        if (hourvalue > 0) {
            formatDuration = formatDuration + hourvalue + " Hour";
        }
        // The plural "s" is added only when hours exceed 1, which already implies the Hour word
        // was written.
        if (hourvalue > 1) {
            formatDuration = formatDuration + "s";
        }
        if (minuteValue > 0) {
            formatDuration = formatDuration + " " + minuteValue + " Min";
            if (minuteValue > 1) {
                formatDuration = formatDuration + "s";
            }
        }
        // The test_message format string gets three arguments in this order: question count,
        // duration text, total marks.
        return String.format(this.context.getString(R.string.test_message),
                selectedTest.getQuestionCount(), formatDuration, selectedTest.getTotalMarks());
    }

    @Override
    public int getItemCount() {
        // The count always follows the list most recently passed to setTests, or the initial empty
        // list.
        return tests.size();
    }
}
