/*
 * ArrayAdapter of strings for spinners, with one layout for the closed view and another for the
 * dropdown rows. Items can be passed as varargs or as a list.
 */
package drarorex.library.utils;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import drarorex.library.R;

public class DropdownAdapter extends ArrayAdapter<String> {
    public DropdownAdapter(Context context, String... items) {
        super(context, R.layout.p_dropdown_view_video);
        setDropDownViewResource(R.layout.p_spinner_list_item);
        addAll(items);
    }

    public DropdownAdapter(Context context, List<String> items) {
        super(context, R.layout.p_dropdown_view_video);
        setDropDownViewResource(R.layout.p_spinner_list_item);
        addAll(items);
    }
}
