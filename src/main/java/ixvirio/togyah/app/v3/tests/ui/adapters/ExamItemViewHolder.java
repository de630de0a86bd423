package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.ItemClickCallback;
import ixvirio.togyah.app.v3.chapter.ui.list.SectionDecoration.SectionCallback;
import ixvirio.togyah.app.v3.data.tests.models.Test;
import ixvirio.togyah.app.v3.domain.offline.videos.metadata.DownloadStatus;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;

/**
 * One exam row of ExamListAdapter (item_exam): shows the exam's name and reports a click on the
 * row, with its position and exam, to the listener the adapter set; a test that can be kept for
 * offline shows its download icon, whose tap goes to the listener with the view (ItemClickCallback).
 */
public final class ExamItemViewHolder extends BaseViewHolder<Test> {

    private final SectionCallback sectionCallback;
    private final int examType;
    private final TextView examNameView;
    private final View downloadView;

    public ExamItemViewHolder(View view, SectionCallback sectionCallback, int examType) {
        super(view);
        this.sectionCallback = sectionCallback;
        this.examType = examType;
        this.examNameView = view.findViewById(R.id.tv_exam_name);
        this.downloadView = view.findViewById(R.id.iv_test_download);
        view.setOnClickListener(this);
        downloadView.setOnClickListener(this);
    }

    public int getExamType() {
        return examType;
    }

    @Override
    public void setItem(Test item) {
        super.setItem(item);
        if (examNameView != null) {
            examNameView.setText(item != null ? item.getName() : null);
        }
        DownloadStatus status = item == null ? null : item.getDownloadableStatus();
        downloadView.setVisibility(status == null || status == DownloadStatus.CANNOT_DOWNLOAD ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<Test> listener = getClickListener();
        Test item = getItem();
        if (listener == null || item == null) {
            return;
        }
        if (view == downloadView && listener instanceof ItemClickCallback) {
            ((ItemClickCallback<Test>) listener).onItemClick(view, item);
        } else {
            listener.onItemClick(getAdapterPosition(), item);
        }
    }
}
