/*
 * Rx Consumer that, when called, removes its stored view from its stored parent; the emitted
 * value, the timer's tick, is cast to Long and otherwise ignored.
 */
package ixvirio.togyah.app.challengeGame.games.ui.fragments;

import android.view.View;
import android.view.ViewGroup;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.reactivex.functions.Consumer;

@EvdezoInclude
public final class DelayedViewRemover<T> implements Consumer {
    final ViewGroup group;
    final View view;

    @Override
    public final void accept(Object delayed) {
        this.removeViewAfterDelay((Long)delayed);
    }

    public final void removeViewAfterDelay(Long it) {
        this.group.removeView(this.view);
    }

    public DelayedViewRemover(ViewGroup group, View view) {
        this.group = group;
        this.view = view;
    }

}
