/*
 * Shows a list of instruction strings, or ten placeholder rows while a loading flag is set. The
 * flag starts true, so the real list appears only after setLoading(false); setInstructions fills
 * the list but does not clear the flag. getItemViewType maps the flag to a LoadState ordinal.
 * createHolder uses that ordinal to pick the loading layout or the instruction layout, and
 * bindHolder passes strings to the holders only when not loading.
 */
package ixvirio.togyah.app.v3.tests.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.v3.chapter.ui.list.LoadState;
import ixvirio.togyah.app.v3.chapter.ui.adapter2.ItemViewHolder;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.ArrayList;
import java.util.List;

import drarorex.library.ui.base.BaseViewHolder;

@EvdezoInclude
public final class InstructionsAdapter2 extends RecyclerView.Adapter<BaseViewHolder<Object>> {
    /**
     * When true, both text views of each instruction row are recolored white once, as the row is
     * created, not on each bind.
     */
    private final boolean whiteText;
    private ArrayList<String> instructions;
    private boolean loading;

    public InstructionsAdapter2(boolean whiteText) {
        this.whiteText = whiteText;
        this.instructions = new ArrayList<>();
        this.loading = true;
    }

    public InstructionsAdapter2() {
        this(false);
    }

    public final void setLoading(boolean isLoading) {
        this.loading = isLoading;
        notifyDataSetChanged();
    }

    /**
     * The raw BaseViewHolder type lets both holder kinds be returned as BaseViewHolder<Object>;
     * the unchecked warning this causes is suppressed.
     */
    @SuppressWarnings("unchecked")
    public BaseViewHolder<Object> createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == LoadState.LOADING.ordinal()) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_playlist_video_loading, parent, false);
            holder = (BaseViewHolder) new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_instructions, parent, false);
            if (whiteText) {
                ((TextViewPlus) view.findViewById(R.id.txt_sequence_number))
                        .setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
                ((TextViewPlus) view.findViewById(R.id.txt_instruction))
                        .setTextColor(ContextCompat.getColor(view.getContext(), R.color.white));
            }
            holder = (BaseViewHolder) new InstructionViewHolder(view);
        }
        return holder;
    }

    // While loading, a fixed number of placeholder rows is shown.
    @Override
    public int getItemCount() {
        // Once loading is off, an empty instruction list gives zero rows.
        return loading ? 10 : instructions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the flag, so all rows share one type at a time; toggling the
        // flag with notifyDataSetChanged makes RecyclerView create holders of the other type.
        LoadState type = loading ? LoadState.LOADING : LoadState.COMPLETED;
        return type.ordinal();
    }

    public void bindHolder(BaseViewHolder<Object> holder, int position) {
        // Placeholder rows get no data while loading.
        if (!loading) {
            holder.setItem(instructions.get(position));
        }
    }

    @Override
    public BaseViewHolder<Object> onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder<Object> holder, int position) {
        bindHolder(holder, position);
    }

    public final void setInstructions(List<String> instructions) {
        // A null list is ignored and leaves the current instructions and rows unchanged.
        if (instructions != null) {
            this.instructions.clear();
            this.instructions.addAll(instructions);
            notifyDataSetChanged();
        }
    }
}
