package ixvirio.togyah.app.widget.TextView;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/** The activity feed's list layout: a vertical list, paged by the feed as it scrolls. */
public class FeedLayoutManager extends LinearLayoutManager {

    public FeedLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }
}
