/*
 * Keeps the groups in a name map and in a list sorted by their handlers' max size, smallest first.
 * A lazily created handler thread turns sync requests into passes over that list. Messages 0 and 1
 * start at most one group's sync, and -2 tries every group. No pass starts without a connected or
 * connecting network.
 */
package io.evdezo.tracker.sync;

import android.net.NetworkInfo;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import java.util.ArrayList;
import java.util.HashMap;

public class GroupManager {
    private Handler handler = null;
    private ArrayList<Group> groups = new ArrayList<Group>();
    private HashMap<String, Group> groupsByName = new HashMap<String, Group>();

    /**
     * In a normal pass the first group whose trySync succeeds ends the loop, so groups with
     * smaller max sizes come first. A forced pass tries each group.
     */
    private void trySyncAll(boolean forced) {
        NetworkInfo activeNetworkInfo = NetworkUtils.getActiveNetworkInfo(ServiceContainer.getInstance().getContext());
        boolean isNetworkAvailable = (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) ? false : true;

        if (!isNetworkAvailable) {
            return;
        }

        for (int i = 0; i < groups.size(); i++) {
            Group group = groups.get(i);
            boolean started = group.trySync(forced);
            if (!forced && started) {
                return;
            }
        }
    }

    public Handler getHandler() {
        // Created on first call; all passes run on its single thread, so they never overlap.
        if (handler == null) {
            HandlerThread handlerThread = new HandlerThread("Notification handler");
            handlerThread.start();

            handler = new Handler(handlerThread.getLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    // 0 and 1 sync the first eligible group, -2 forces a sync of every group
                    switch (msg.what) {
                        case 0:
                        case 1:
                            // Pending 0 requests are dropped because this pass already covers
                            // them.
                            removeMessages(0);
                            trySyncAll(false);
                            break;
                        case -2:
                            removeMessages(-2);
                            trySyncAll(true);
                            break;
                    }
                }
            };
        }
        return handler;
    }

    public Group getGroup(String groupName) {
        return groupsByName.get(groupName);
    }

    /**
     * Returns false when the name is taken. Otherwise it binary-searches the insertion index by
     * max size. Example with sizes [10,20,30] and 25: start goes 0 to 1, then position 1 equals
     * start, 25 is not above 30, so the group is inserted at 2. An equal size lands before the
     * existing equal ones.
     */
    public boolean addGroup(Group group, String groupName) {
        if (getGroup(groupName) != null)
            return false;

        // The name is recorded before the position is searched.
        groupsByName.put(groupName, group);

        if (groups.size() > 0) {
            int gsize = group.getDataHandler().getMaxSize();
            int start = 0;
            int end = groups.size() - 1;
            int position = gsize > groups.get(end).getDataHandler().getMaxSize() ? end + 1 : end;

            while (start < end) {
                position = (start + end) / 2;
                if (gsize > groups.get(position).getDataHandler().getMaxSize()) {
                    if (start == position) {
                        if (gsize > groups.get(end).getDataHandler().getMaxSize()) {
                            position = end + 1;
                        } else {
                            position = end;
                        }
                        break;
                    }

                    start = position;
                } else {
                    end = position;
                }
            }

            groups.add(position, group);
            return true;
        } else {
            groups.add(group);
            return true;
        }
    }
}
