/*
 * Builds a string ArrayAdapter for a dropdown, with one layout for the closed view and another for
 * the open list.
 */
package ixvirio.togyah.app.profile.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

/**
 * Description: Adapter for a dropdown of strings
 */
@EvdezoInclude
public class DropDownAdapter extends ArrayAdapter<String> {

    /**
     * Only the layout goes to super, so the items come from the addAll call below.
     */
    public DropDownAdapter(Context context, List<String> objects) {
        super(context, R.layout.p_dropdown_view_video);
        setDropDownViewResource(R.layout.p_spinner_list_item);
        addAll(objects);
    }
}
