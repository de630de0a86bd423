package ixvirio.togyah.app.newDesign.habits.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A habit card. The base binding makes a tap on the card report its task to the screen; each card
 * type fills in its own views after calling it.
 */
public abstract class HabitViewHolder extends RecyclerView.ViewHolder {
    private final Function1<? super HabitTaskModel, Unit> onHabitItemClick;

    public HabitViewHolder(View view, Function1<? super HabitTaskModel, Unit> onHabitItemClick) {
        super(view);
        this.onHabitItemClick = onHabitItemClick;
    }

    public void bind(final HabitTaskModel data) {
        itemView.setOnClickListener(v -> onHabitItemClick.invoke(data));
    }
}
