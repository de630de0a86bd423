/*
 * Lists chapter names as numbered rows in a RecyclerView, one row per string, all of a single row
 * type. onCreateViewHolder and onBindViewHolder delegate to public helpers that inflate the row
 * and fill its two text views.
 */
package ixvirio.togyah.app.newDesign.tests.challenges.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class ChallengeChapterAdapter extends RecyclerView.Adapter {

    private List<String> chapters = new ArrayList<>();

    public ChallengeChapterAdapter() {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createChapterHolder(parent, viewType);
    }

    /**
     * viewType is not used; every row is inflated from item_challenge_chapter.
     */
    public ViewHolder createChapterHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.item_challenge_chapter, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The cast holds because createChapterHolder is the only holder factory in this adapter.
        bindChapter((ViewHolder) holder, position);
    }

    public void bindChapter(ViewHolder holder, int position) {

        // Numbers are 1-based, so position 0 shows 1 and position 4 shows 5.
        holder.sequenceNumTv.setText(String.valueOf(position + 1));
        holder.chapterTv.setText(chapters.get(position));
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @EvdezoInclude
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sequence_num)
        TextViewPlus sequenceNumTv;
        @BindView(R.id.chapter_txt)
        TextViewPlus chapterTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
