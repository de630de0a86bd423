/*
 * Shows a subject's chapters as a RecyclerView list, with a loading mode that fills in until the
 * data arrives. The adapter starts in placeholder mode, where it reports two rows and each bound
 * holder shows its loading state. Once placeholder is off, rows come from the chapter list and
 * each holder gets its chapter and the subject's name. The page-change listener is only handed on
 * to each view holder.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.home.filter.Chapter;
import ixvirio.togyah.app.newDesign.home.filter.Subject2;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

@EvdezoInclude
public class ChapterAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Chapter> chapters;
    private Subject2 dataSource;
    private OnPageChangedListener chapterHelper;
    private CircleTransform imageHelper;
    /**
     * Overwritten on every bind, so it holds the chapter of the most recently bound row, not
     * necessarily one the user picked.
     */
    private Chapter selectedChapter;
    private boolean placeholder = true;

    public ChapterAdapter(Context context, Subject2 dataSource, OnPageChangedListener chapterHelper) {
        this.context = context;
        this.dataSource = dataSource;
        this.chapterHelper = chapterHelper;
        this.chapters = new ArrayList<>();
        this.imageHelper = new CircleTransform(context);
    }

    /**
     * Does not notify the list itself; to leave loading mode, call this with false before
     * setChapters, whose notifyDataSetChanged then redraws with the real row count.
     */
    public void setPlaceholder(boolean placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createChapterViewHolder(parent, viewType);
    }

    public ChaptersViewHolder createChapterViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chapter, parent, false);
        return new ChaptersViewHolder(this, convertView, chapterHelper);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindChapter((ChaptersViewHolder) holder, position);
    }

    public void bindChapter(ChaptersViewHolder holder, int position) {
        if (placeholder)
            holder.showLoading();
        else {
            // Reached only when placeholder is off, so position indexes the chapter list directly;
            // for example, with five chapters the positions are 0 to 4.
            selectedChapter = chapters.get(position);
            holder.bindChapter(selectedChapter, dataSource.getName());
        }
    }

    @Override
    public int getItemCount() {
        // Two loading rows are shown while in placeholder mode
        if (placeholder)
            return 2;
        else
            return chapters.size();
    }

    /**
     * Keeps the given list itself, not a copy, so later changes the caller makes to it show up on
     * the next bind; it must not be null once placeholder is off.
     */
    public void setChapters(List<Chapter> chapters) {
        this.chapters = chapters;
        notifyDataSetChanged();
    }

    public List<Chapter> getChapters() {
        return chapters;
    }
}
