/*
 * Shows subjects as rows with a name and a tinted icon, and reports a tapped subject with its
 * adapter position to an ItemSelectionListener. setSubjects replaces the whole list. Each view
 * holder keeps the subject it was last bound to, and its tap handler reads that subject. Taps
 * before the first bind are dropped, and further taps within 1000 ms of an accepted one are
 * throttled. Errors on the tap stream go to SubjectErrorIgnorer and are discarded.
 */
package drarorex.doubts.library.app.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import drarorex.doubts.library.R;
import drarorex.doubts.library.app.base.ItemSelectionListener;
import drarorex.doubts.library.domain.socket.models.Subject;
import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ResourcesProvider;
import drarorex.library.utils.AppUtils;

public final class SubjectSelectAdapter extends RecyclerView.Adapter {

    /**
     * Used to inflate rows in place of the parent's context, and to build the three helpers below.
     */
    private final Context context;
    private final ItemSelectionListener<Subject> itemListener;
    private final ResourcesProvider resourcesProvider;
    private final ImageLoader glideDelegate;
    private final IconUrls remoteIconProvider;
    /**
     * Refilled in place by setSubjects; getItemCount and bindViewHolder index into it.
     */
    private ArrayList<Subject> subjects;

    public SubjectSelectAdapter(Context context, ItemSelectionListener<Subject> itemListener) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(itemListener, "itemListener");
        this.context = context;
        this.itemListener = itemListener;
        this.subjects = new ArrayList();
        this.resourcesProvider = new ResourcesProvider(context);
        this.glideDelegate = new ImageLoader(context);
        this.remoteIconProvider = new IconUrls(resourcesProvider);
    }

    public final void setSubjects(List<? extends Subject> list) {
        Intrinsics.checkParameterIsNotNull(list, "subjects");

        // Clearing first makes this a replacement, so setting 4 subjects after 6 leaves 4 rows.
        subjects.clear();
        subjects.addAll(list);
        notifyDataSetChanged();
    }

    public SubjectViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_subject, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new SubjectViewHolder(view);
    }

    public final class SubjectViewHolder extends RecyclerView.ViewHolder {

        private Subject subject;

        public SubjectViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            com.jakewharton.rxbinding2.view.RxView.clicks(itemView).filter((Predicate) ((Predicate<Object>) new Predicate<Object>() {
                public final boolean test(Object it) {
                    Intrinsics.checkParameterIsNotNull(it, "it");
                    // Drops taps while no subject is bound, so the listener is not handed a row
                    // before its first bind.
                    return (SubjectViewHolder.this.subject != null);
                }
            })).
                    throttleFirst(1000L, TimeUnit.MILLISECONDS).
                    observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                    subscribe(new Consumer() {
                        public final void accept(Object it) {
                            // Read at tap time, so it matches the row's current place in the list.
                            int adapterPosition = getAdapterPosition();
                            if (subject == null) {
                                Intrinsics.throwNpe();
                            }
                            itemListener.onItemSelected(adapterPosition, subject);
                        }
                    }, SubjectErrorIgnorer.INSTANCE);
        }

        public final void bind(Subject data) {

            Intrinsics.checkParameterIsNotNull(data, "data");

            // Stored before the views are filled, so from here on the tap handler reports this
            // subject even if a later step of bind throws.
            subject = data;
            View itemView = this.itemView;
            if (itemView != null) {
                // Color.parseColor throws IllegalArgumentException when the normalized identifier
                // is not an accepted color string.
                int subjectIconColor = Color.parseColor(AppUtils.normalizeSubjectKey(data.getIconIdentifier()));
                TextViewPlus tv_subject_name = (TextViewPlus) itemView.findViewById(R.id.tv_subject_name);
                Intrinsics.checkExpressionValueIsNotNull(tv_subject_name, "tv_subject_name");
                tv_subject_name.setText(data.getName());

                // Loads the icon from the URL built for the identifier, with
                // ic_subject_placeholder as the placeholder drawable.
                glideDelegate.loadWithPlaceholder((AppCompatImageView) itemView.findViewById(R.id.iv_subject),
                        remoteIconProvider.getSubjectIconUrl(data.getIconIdentifier()), R.drawable.ic_subject_placeholder);

                Drawable background = resourcesProvider.getDrawable(R.drawable.shape_circle_white_radius_40);
                // SRC_ATOP paints the circle behind the icon in the same subject color while
                // keeping its shape.
                background.setColorFilter(subjectIconColor, PorterDuff.Mode.SRC_ATOP);

                RelativeLayout layout_img_subject = (RelativeLayout) itemView.findViewById(R.id.layout_img_subject);
                Intrinsics.checkExpressionValueIsNotNull(layout_img_subject, "layout_img_subject");
                layout_img_subject.setBackground(background);
            }

        }
    }

    public void bindViewHolder(SubjectViewHolder holder, int position) {

        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Subject item = this.subjects.get(position);
        Intrinsics.checkExpressionValueIsNotNull(item, "subjects[position]");
        holder.bind(item);
    }


    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a SubjectViewHolder.
        bindViewHolder((SubjectViewHolder) holder, position);
    }


    public int getItemCount() {
        return this.subjects.size();
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }
}
