/*
 * Shows a list of subjects, each row holding the subject name and a nested vertical list of that
 * subject's chapters. Each view holder builds its own chapter adapter and layout manager once,
 * when it is created. Binding only swaps the chapter list into that adapter, so recycled rows
 * reuse their nested lists. Replacing the whole subject list with setSyllabus redraws every row,
 * and a null list shows as zero rows.
 */
package ixvirio.togyah.app.testSeries.test;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.testSeries.test.models.Syllabus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public class SyllabusAdapter extends RecyclerView.Adapter<SyllabusAdapter.SyllabusViewHolder> {
    /**
     * Held by reference, not copied, and may be null until data arrives.
     */
    private List<Syllabus> syllabusList;
    /**
     * Passed on to each holder for its nested layout manager and resources provider.
     */
    private Context context;

    public SyllabusAdapter(Context context, List<Syllabus> syllabusList) {
        this.syllabusList = syllabusList;
        this.context = context;
    }

    public void setSyllabus(List<Syllabus> syllabusList) {
        this.syllabusList = syllabusList;
        // No diff is computed, so every visible row is rebound after a swap.
        notifyDataSetChanged();
    }

    @Override
    public SyllabusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_test_syllabus, parent, false);
        return new SyllabusViewHolder(view, context);
    }

    @Override
    public void onBindViewHolder(SyllabusViewHolder holder, int pos) {
        holder.subjectName.setText(syllabusList.get(pos).getSubjectName());
        // Feeds the holder's existing nested adapter instead of creating one per bind.
        holder.chapterAdapter.setChapters(syllabusList.get(pos).getChapters());
    }

    @Override
    public int getItemCount() {
        // A null list yields 0 so the adapter can be attached before any syllabus is loaded.
        return syllabusList != null ? syllabusList.size() : 0;
    }

    @EvdezoInclude
    public class SyllabusViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectName;
        public RecyclerView chaptersRecyclerView;
        public SyllabusChapterAdapter chapterAdapter;

        public SyllabusViewHolder(View itemView, Context context) {
            super(itemView);

            subjectName = itemView.findViewById(R.id.subject_name);
            chaptersRecyclerView = itemView.findViewById(R.id.chapters_recyclerview);
            // A LinearLayoutManager built this way lays chapters out vertically.
            chaptersRecyclerView.setLayoutManager(new LinearLayoutManager(context));
            chapterAdapter = new SyllabusChapterAdapter(new ResourcesProvider(context));
            chaptersRecyclerView.setAdapter(chapterAdapter);
        }
    }
}
