/*
 * Lists the schools whose second string contains a search query and hands a tapped school to a
 * ProfileLoginView. filter rebuilds filteredSchools and refreshes the view, and
 * onCreateViewHolder, onBindViewHolder and getItemCount all read that one list, so no rows appear
 * until filter runs with a non-empty query. Each bound row carries its StringPair as a tag under
 * R.id.school, which onItemClick reads back for the listener. filter, the adapter overrides and
 * onItemClick each first ask EvdezoCrashReporter for a patch and run it instead of their body when
 * one is returned and callSuper is false.
 */
package ixvirio.togyah.app.newDesign.profile.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.login.models.StringPair;
import ixvirio.togyah.app.newDesign.profile.views.ProfileLoginView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Locale;

@EvdezoInclude
public class SchoolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and is only cleared and refilled in place by filter; every row position indexes
     * into it.
     */
    private ArrayList<StringPair> filteredSchools = new ArrayList<>();
    /**
     * Handed to each view holder, which calls showLoginData on it when a row is tapped.
     */
    private ProfileLoginView listener;

    public SchoolsAdapter(ProfileLoginView listener) {
        this.listener = listener;
    }

    //Filter the list based on search query
    public void filter(String query, ArrayList<StringPair> schools) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolsAdapter.class, "a", String.class, ArrayList.class);
        //Check whether patch is null
        if (patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {query, schools})
                    .toPatchJoinPoint());
            return;
        }

        // The query and each school name are both lowercased with the default locale, so matching
        // ignores case: query "Oak" matches a name "Green Oaks". A null query throws here.
        query = query.toLowerCase(Locale.getDefault());
        // Clearing before the length check means an empty query leaves no rows, not the full list.
        filteredSchools.clear();
        if (query.length() > 0) {
            // The schools argument is not kept; only matches are copied, in their original order,
            // so a later filter call needs the full list passed again.
            for (StringPair school : schools) {
                if (school.second.toLowerCase(Locale.getDefault()).contains(query))
                    filteredSchools.add(school);
            }
        }
        // The whole list may have changed, so every row is redrawn.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolsAdapter.class, "onCreateViewHolder", ViewGroup.class, int.class);
        //Check whether patch is null
        if (patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {parent, viewType})
                    .toPatchJoinPoint());
        }
        // The row is inflated without attaching it to parent, since RecyclerView adds it itself;
        // onBindViewHolder casts its root to TextView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.spinner_item, parent, false);
        return new SchoolViewHolder(view, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolsAdapter.class, "onBindViewHolder", RecyclerView.ViewHolder.class, int.class);
        //Check whether patch is null
        if (patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[] {holder, position})
                    .toPatchJoinPoint());
            return;
        }
        // Holders of any other type are left unbound.
        if (!(holder instanceof SchoolViewHolder))
            return;
        StringPair school = filteredSchools.get(position);
        ((TextView) holder.itemView).setText(school.second);
        // onItemClick reads the school back from the clicked view's tag, so it never needs the
        // holder's adapter position.
        holder.itemView.setTag(R.id.school, school);
    }

    @Override
    public int getItemCount() {
        Patch patch = EvdezoCrashReporter.getPatch(SchoolsAdapter.class, "getItemCount", null);
        //Check whether patch is null
        if (patch != null && !patch.callSuper()) {
            //Patch is available. Let us apply the patch.
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch())
                    .setTarget(this)
                    .setArguments(new Object[0])
                    .toPatchJoinPoint()));
        }
        // Counts only the filtered matches, so an empty query gives zero rows.
        return filteredSchools.size();
    }

    /**
     * ButterKnife.bind in the constructor attaches the generated binding, which routes clicks on
     * R.id.text to onItemClick.
     */
    @EvdezoInclude
    static class SchoolViewHolder extends RecyclerView.ViewHolder {

        ProfileLoginView listener;

        public SchoolViewHolder(View itemView, ProfileLoginView Listener) {
            super(itemView);
            listener = Listener;
            ButterKnife.bind(this, itemView);
        }

        @OnClick
        public void onItemClick(View view) {
            Patch patch = EvdezoCrashReporter.getPatch(SchoolViewHolder.class, "onItemClick", View.class);
            //Check whether patch is null
            if (patch != null && !patch.callSuper()) {
                //Patch is available. Let us apply the patch.
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                        .setMethod(patch.getMethodForPatch())
                        .setTarget(this)
                        .setArguments(new Object[] {view})
                        .toPatchJoinPoint());
                return;
            }
            // The tag is the StringPair last set by onBindViewHolder for this row, so a recycled
            // row always reports its current school.
            StringPair school = (StringPair) view.getTag(R.id.school);
            listener.showLoginData(school);
        }
    }
}
