/*
 * Shows a list of HTML instruction strings in a RecyclerView, one numbered row per string. Rows
 * are inflated from the instruction item layout with the adapter itself as their click listener,
 * and each holder gets its two TextViews through view binding. Binding fills them from the current
 * list, which setItems can replace.
 */
package ixvirio.togyah.app.testSeries.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

@EvdezoInclude
public class InstructionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<String> items;
    private LayoutInflater inflater;

    public InstructionsAdapter(LayoutInflater inflater, List<String> items) {
        this.items = items;
        this.inflater = inflater;
    }

    public void setItems(List<String> items) {
        this.items = items;
        // Every row is redrawn, since the whole list is swapped rather than edited.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false lets RecyclerView attach the row itself, so the parent only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.p_instruction_item, parent, false);
        view.setOnClickListener(this);
        return new InstrctionsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof InstrctionsViewHolder) {
            InstrctionsViewHolder instrctionsViewHolder = (InstrctionsViewHolder) holder;
            // Numbers are one-based, so position 0 shows "#1".
            instrctionsViewHolder.number.setText("#" + (position + 1));
            // Each string is parsed as HTML, so tags in the text render as formatting instead of
            // showing literally.
            instrctionsViewHolder.instruction.setText(Html.fromHtml(items.get(position)));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onClick(View v) {

    }

    @EvdezoInclude
    static class InstrctionsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_pt_number)
        TextView number;

        @BindView(R.id.instruction)
        TextView instruction;

        InstrctionsViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }
}
