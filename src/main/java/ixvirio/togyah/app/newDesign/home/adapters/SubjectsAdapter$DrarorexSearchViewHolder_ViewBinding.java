/*
 * Binds a SubjectsAdapter.DrarorexSearchViewHolder to the search-row layout by looking up the
 * search button, the search text view and the parent card by id and storing them in the holder's
 * fields. unbind only drops the holder, since no listener is attached here.
 */
package ixvirio.togyah.app.newDesign.home.adapters;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class SubjectsAdapter$DrarorexSearchViewHolder_ViewBinding implements Unbinder {

    private SubjectsAdapter.DrarorexSearchViewHolder target;

    public SubjectsAdapter$DrarorexSearchViewHolder_ViewBinding(SubjectsAdapter.DrarorexSearchViewHolder target,
                                                             View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent or the view has another
        // type.
        target.ivSearchBtn = Utils.findRequiredViewAsType(source, R.id.iv_search_btn, "field 'ivSearchBtn'", ImageView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", TextViewPlus.class);
        target.parent = Utils.findRequiredViewAsType(source, R.id.parent, "field 'parent'", CardView.class);
    }

    @Override
    public void unbind() {
        target = null;
    }
}
