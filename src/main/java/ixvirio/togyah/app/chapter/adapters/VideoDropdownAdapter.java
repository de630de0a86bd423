/*
 * Spinner adapter listing the given strings, with one layout for the closed view and another for
 * dropdown rows.
 */
package ixvirio.togyah.app.chapter.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoDropdownAdapter extends ArrayAdapter<String> {

    public VideoDropdownAdapter(Context context, String... examsList) {
        super(context, R.layout.p_dropdown_view_video);
        setDropDownViewResource(R.layout.p_spinner_list_item);
        // Options appear in the order they are passed.
        addAll(examsList);
    }

}
