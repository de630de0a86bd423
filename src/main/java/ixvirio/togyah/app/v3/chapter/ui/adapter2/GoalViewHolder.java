package ixvirio.togyah.app.v3.chapter.ui.adapter2;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.adapter.GoalAdapter;
import ixvirio.togyah.app.v3.domain.chapterdata.GoalItem;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.ui.base.ItemClickListener;
import drarorex.library.widgets.CustomProgressBar;

/**
 * One goal row of a chapter: the goal's name, its progress as a percentage and a bar in the
 * subject's colour, and a lock for a locked goal. A tap hands the goal and its position to the
 * adapter's click listener.
 */
public final class GoalViewHolder extends BaseViewHolder<GoalItem> {
    private final TextView name;
    private final TextView progress;
    private final View lock;
    private final CustomProgressBar progressBar;

    public GoalViewHolder(View view, GoalAdapter adapter, String subjectColorRes) {
        super(view);
        name = view.findViewById(R.id.tv_learn_goal_name);
        progress = view.findViewById(R.id.tv_learn_goal_progress);
        lock = view.findViewById(R.id.iv_learn_goal_lock);
        progressBar = view.findViewById(R.id.pb_learn_goal);
        progressBar.setColor(Color.parseColor(subjectColorRes));
        view.setOnClickListener(this);
    }

    @Override
    public void setItem(GoalItem item) {
        super.setItem(item);
        name.setText(item.getGoalName());
        progress.setText(item.getGoalProgress() + "%");
        progressBar.setValue(item.getGoalProgress());
        lock.setVisibility(item.isLocked() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        ItemClickListener<GoalItem> listener = getClickListener();
        if (listener != null && getItem() != null) {
            listener.onItemClick(getAdapterPosition(), getItem());
        }
    }
}
