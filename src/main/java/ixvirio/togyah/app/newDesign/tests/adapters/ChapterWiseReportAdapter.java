/*
 * Shows a chapter-wise score report in a RecyclerView. onCreateViewHolder and onBindViewHolder
 * hand off to inflateViewHolder and bindViewHolder, which inflate one item layout per row and fill
 * its sequence number, chapter name and score from the chapter at the same position.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.newDesign.tests.models.challenges.ChallengeChapter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.utils.AppUtils;

/**
 * Lists chapters, each with a one-based sequence number and a score out of its total. The list
 * starts empty, so the count is 0 until setChapters gives it chapters.
 */
@EvdezoInclude
public class ChapterWiseReportAdapter extends RecyclerView.Adapter {

    /**
     * Holds the caller's list itself, since setChapters assigns it without copying.
     */
    private List<ChallengeChapter> chapters;
    private String seqNumColor;

    private String scoreHtml;

    public ChapterWiseReportAdapter() {
        super();
        this.chapters = new ArrayList<>();
    }

    public void setChapters(List<ChallengeChapter> chapters) {
        this.chapters = chapters;
        // Redraws every row, because the whole list may differ.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) { return inflateViewHolder(parent, viewType); }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) { bindViewHolder((ViewHolder) holder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new ViewHolder(inflater.inflate(R.layout.item_chapter_wise_score, parent, false));
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        // Rows are numbered from one, so position 0 passes 1 to the formatter.
        holder.seqNumTv.setText(Utils.formatTwoDigits(position + 1));
        holder.seqNumTv.setTextColor(Color.parseColor(AppUtils.normalizeSubjectKey(seqNumColor)));
        holder.chapterNameTv.setText(chapters.get(position).getChapterName());
        // Builds the score in two coloured parts, so a score of 7 out of 10 shows a dark "7"
        // followed by a lighter " / 10". The string is kept in a field but rebuilt on each bind.
        scoreHtml =  "<font color=\"#2d2d2d\">" + chapters.get(position).getScore() +
                "</font><font color=\"#b8bcc1\"> / " + chapters.get(position).getTotalScore() + "</font>";
        holder.scoreTv.setText(Html.fromHtml(scoreHtml));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @EvdezoInclude
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sequence_number) TextView seqNumTv;
        @BindView(R.id.chapter_name) TextView chapterNameTv;
        @BindView(R.id.score) TextView scoreTv;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }

    }
}
