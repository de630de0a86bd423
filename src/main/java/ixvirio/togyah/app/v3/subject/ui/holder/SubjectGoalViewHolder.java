package ixvirio.togyah.app.v3.subject.ui.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.domain.subjectdetail.model.ChapterItem;
import ixvirio.togyah.app.v3.subject.ui.adapter.SubjectAdapter;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.widgets.CustomProgressBar;

/**
 * One chapter row of a subject's chapter list: the chapter's name and its progress as a
 * percentage and a bar in the subject's colour. A tap hands the chapter and its position to the
 * adapter's click listener.
 */
public final class SubjectGoalViewHolder extends BaseViewHolder<ChapterItem> {
    private final TextView name;
    private final TextView progress;
    private final CustomProgressBar progressBar;

    public SubjectGoalViewHolder(View view, SubjectAdapter adapter, String subjectColorRes) {
        super(view);
        name = view.findViewById(R.id.tv_chapter_list_name);
        progress = view.findViewById(R.id.tv_chapter_list_progress);
        progressBar = view.findViewById(R.id.pb_chapter_list);
        progressBar.setColor(Color.parseColor(subjectColorRes));
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(ChapterItem item) {
        super.setItem(item);
        name.setText(item.getName());
        progress.setText(item.getProgress() + "%");
        progressBar.setValue(item.getProgress());
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<ChapterItem> listener = getClickListener();
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
