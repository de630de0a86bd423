/*
 * Fragment base that reacts to socket state. On each view creation it gets the view model's socket
 * state LiveData and observes it with this fragment as owner. EVENT_CONNECT calls
 * onSocketConnected, EVENT_CONNECTING is ignored, and every other event calls
 * onSocketDisconnected. It keeps its own view cache, separate from the one in
 * BaseProgressFragment.
 */
package drarorex.doubts.library.app.base;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;

import drarorex.library.app.formatting.CommonUtilsKt;
import drarorex.library.data.socket.SocketEvent;

public abstract class SocketStateFragment<V extends BaseSocketViewModel> extends BaseProgressFragment<V> {
    /**
     * A private map separate from the parent's cache, used only by this class's findView.
     */
    private HashMap viewCache;

    /**
     * Runs after the parent's view setup. Each call also starts another subscription inside the
     * view model through observeSocketState.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LiveData<SocketEvent> observeSocketState = ((BaseSocketViewModel) getBaseViewModel()).observeSocketState();

        CommonUtilsKt.reObserve(observeSocketState, (LifecycleOwner) this, new Observer<SocketEvent>() {
            @Override
            public final void onChanged(SocketEvent it) {
                // Null events are ignored, and the default branch catches every state other than
                // connect and connecting. For example, a disconnect event reaches
                // onSocketDisconnected.
                if (it != null) {
                    switch (it) {
                        case EVENT_CONNECT:
                            onSocketConnected();
                            break;
                        case EVENT_CONNECTING:
                            // no-op
                            break;
                        default:
                            onSocketDisconnected();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Empty hooks that subclasses override to react to the connected and disconnected states.
     */
    public void onSocketConnected() {}

    public void onSocketDisconnected() {}

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public View findView(int value) {
        if (this.viewCache == null) {
            this.viewCache =  new HashMap();
        }

        View view = (View)this.viewCache.get(value);
        if (view == null) {
            View rootView = this.getView();
            if (rootView == null) {
                return null;
            }

            view = rootView.findViewById(value);
            this.viewCache.put(value, view);
        }

        return view;
    }

    /**
     * Super dismisses the progress dialog and clears the parent's cache before this class's cache
     * is cleared.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

}
