/*
 * Wraps one ReactionView as a RecyclerView row and exposes it through getView so the adapter can
 * fill it. Rows are built through the static factory instance. Its private constructor leaves that
 * instance as the only Factory. create builds the view in code rather than from XML.
 */
package ixvirio.togyah.app.v3.stories.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ixvirio.togyah.app.v3.stories.ui.rating.ReactionView;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

@EvdezoInclude
public final class ReactionViewHolder extends RecyclerView.ViewHolder {
    public static final Factory factory = new Factory();
    private final ReactionView view;

    public ReactionViewHolder(final ReactionView view) {
        // The superclass call must be the first statement, so the Kotlin null check on view runs
        // after it.
        super((View)view);
        Intrinsics.checkParameterIsNotNull(view, "view");
        this.view = view;
    }

    public final ReactionView getView() {
        return this.view;
    }

    @EvdezoInclude
    public static final class Factory {
        private Factory() {
        }

        // Wraps a new ReactionView that reports clicks to onClick
        public final ReactionViewHolder create(final Context context, final Function1<? super String, Unit> onClick) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(onClick, "onClick");
            // A null attribute set and style 0 give the view its default look, as when it is built
            // outside a layout file.
            return new ReactionViewHolder(new ReactionView(context, null, 0, onClick));
        }
    }
}
