package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.data.tests.models.Test;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One row of ExamsAdapter2: the test's name; a tap hands the test's id to the adapter's callback.
 */
public final class ExamViewHolder extends RecyclerView.ViewHolder {
    private final TextView name;
    private Test item;

    public ExamViewHolder(View view, final Function1<Long, Unit> onExamClick) {
        super(view);
        name = view.findViewById(R.id.tv_exam_name);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row that was never bound has no test to open.
                if (item != null) {
                    onExamClick.invoke(item.getId());
                }
            }
        });
    }

    public void setItem(Test test) {
        item = test;
        name.setText(test.getName());
    }
}
