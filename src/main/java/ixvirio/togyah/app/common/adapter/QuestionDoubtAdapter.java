/*
 * Shows the doubts raised on a question, each followed by its responses, as rows read from a
 * Cursor supplied through swapCursor. A row whose column 2 is "false" is a doubt, shown as
 * anonymous when its column 3 is "true" and with the poster's name otherwise; every other row is a
 * response. bindContentViewHolder moves the cursor to the bound row, then peeks at neighbouring
 * rows through isFollowedByResponse, isResponseRow and isOwnThread, each of which puts the cursor
 * back where it found it. Rows in a thread started by the session user (column 4 equal to the user
 * id) get a white background and borders. Tapping a named doubt's name opens that poster's
 * profile.
 */
package ixvirio.togyah.app.common.adapter;

import android.app.Activity;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.session.UserSession;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.profile.activities.ProfileActivity;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

@EvdezoInclude
public class QuestionDoubtAdapter extends HeaderFooterAdapter implements View.OnClickListener {

    /**
     * Null until swapCursor is called. With a null cursor, getContentCount reports 0, and
     * getContentViewType returns 2 when the cursor is null or closed.
     */
    private Cursor cursor;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Collects the column 1 values of rows owned by the session user, each value added once.
     */
    private ArrayList<String> ownIds = new ArrayList<>();

    /**
     * A single circle transformation is shared by every Glide load in this adapter.
     */
    private CircleTransform transformation;

    public QuestionDoubtAdapter(Activity activity) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        transformation = new CircleTransform(activity);
    }

    /**
     * Replaces the cursor without closing the previous one, then asks RecyclerView for a full
     * refresh. That refresh calls getItemCount again, so the count cached in the base class is
     * updated.
     */
    public void swapCursor(Cursor cursor) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "a", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{cursor})
                    .toPatchJoinPoint());
            return;
        }
        this.cursor = cursor;
        notifyDataSetChanged();
    }

    @Override
    protected int getContentCount() {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return Conversions.intValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint()));
        }
        // The cursor's row count is the number of content rows; the header and footer slots are
        // added by the base class.
        return (this.cursor != null) ? this.cursor.getCount() : 0;
    }

    @Override
    protected int getContentViewType(int position) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "a", int.class);
        if (patch != null) {
            // When callSuper() is set, the result comes from the base class default, which is 0.
            return Conversions.intValue(!patch.callSuper()
                    ? patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Integer(position)}).toPatchJoinPoint())
                    : Integer.valueOf(super.getContentViewType(position)));
        }
        if (this.cursor == null
                || this.cursor.isClosed()) {
            return 2;
        }

        // This leaves the cursor on the row being typed. bindContentViewHolder moves the cursor to
        // its own position before reading columns.
        this.cursor.moveToPosition(position);
        // Maps each row to a holder type. Column 2 "false" with column 3 "true" gives 2 (anonymous
        // doubt). Column 2 "false" with any other column 3 gives 0 (named doubt). Any other column
        // 2 value, including "true", gives 1 (response).
        if ("false".equalsIgnoreCase(this.cursor.getString(2)))
        {
            if ("true".equalsIgnoreCase(this.cursor.getString(3)))
                return 2;
            else
                return 0;
        }
        else
        {
           return 1;
        }
    }

    @Override
    protected RecyclerView.ViewHolder createContentViewHolder(ViewGroup parent, int viewType) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "a", ViewGroup.class, int.class);
        if (patch != null && !patch.callSuper()) {
            return (RecyclerView.ViewHolder) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{parent, new Integer(viewType)}).toPatchJoinPoint());
        }
        // The cases follow the types from getContentViewType: 0 is a named doubt, 1 a response and
        // 2 an anonymous doubt. Any other type returns null.
        switch (viewType) {
            case 0:
                View view = inflater.inflate(R.layout.p_question_doubt_item, parent, false);
                DoubtViewHolder doubtHolder = new DoubtViewHolder(view);
                // Only the name view of named doubts gets this adapter as its click listener,
                // which matches the user id tag that bindContentViewHolder sets on that view.
                doubtHolder.nameView.setOnClickListener(this);
                return doubtHolder;

            case 1:
                view = inflater.inflate(R.layout.p_question_doubt_response_item, parent, false);
                return new ResponseViewHolder(view);
            case 2:
                view = inflater.inflate(R.layout.p_question_doubt_anonymous_item, parent, false);
                return new AnonymousDoubtViewHolder(view);

            default:
                return null;
        }
    }

    @Override
    protected void bindContentViewHolder(RecyclerView.ViewHolder holder, int position) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "a", RecyclerView.ViewHolder.class,
                int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{holder, new Integer(position)}).toPatchJoinPoint());
            return;
        }

        // The cursor is moved to this position first, so every column read in this method comes
        // from the row being bound.
        cursor.moveToPosition(position);
        // Column 4 holds the row owner's id and is compared as a string with the session user id.
        // For example, user id 42 matches only the text "42". A null owner leaves the row marked
        // as not owned.
        String ownerId = cursor.getString(4);
        boolean isOwnDoubt = false;
        if(ownerId != null) {
            isOwnDoubt = ownerId.equals(String.valueOf(UserSession.getInstance2(activity).getUserId()));
            if(isOwnDoubt && !ownIds.contains(cursor.getString(1)))
                    ownIds.add(cursor.getString(1));
        }

        if (holder instanceof DoubtViewHolder) {

            DoubtViewHolder doubtHolder = (DoubtViewHolder) holder;
            String name = cursor.getString(5);
            doubtHolder.nameView.setText(name);
            // The owner id stored here is the tag that onClick reads to open the profile. The
            // display name is kept under a second tag key.
            doubtHolder.nameView.setTag(R.id.ques_doubt_user_id, cursor.getString(4));
            doubtHolder.nameView.setTag(R.id.ques_doubt_name,name);
            doubtHolder.dateView.setText(cursor.getString(7));
            doubtHolder.textView.setText(cursor.getString(8));
            // Column 6 is the poster's image; the user placeholder is shown while it loads and
            // also if it fails to load.
            Glide.with(activity).load(cursor.getString(6))
                    .placeholder(R.drawable.placeholder_user_thumb)
                    .error(R.drawable.placeholder_user_thumb)
                    .transform(new BitmapTransformation[]{transformation})
                    .into(doubtHolder.thumbView);


            // The divider is hidden on the last row, and also when the next row is a doubt. The
            // isLast check comes first, so isFollowedByResponse never steps past the final row.
            if (cursor.isLast() || isFollowedByResponse(cursor))
                doubtHolder.dividerLayout.setVisibility(View.INVISIBLE);
            else
                doubtHolder.dividerLayout.setVisibility(View.VISIBLE);
            // An own doubt gets a top border, and also a bottom border when its thread ends here.
            // That happens when it is the last row or the next row is a doubt, i.e. it has no
            // responses.
            if (isOwnDoubt)
            {
                doubtHolder.topBorder.setVisibility(View.VISIBLE);

                if(cursor.isLast()
                        || isFollowedByResponse(cursor))
                    doubtHolder.bottomBorder.setVisibility(View.VISIBLE);
                else
                    doubtHolder.bottomBorder.setVisibility(View.GONE);
                doubtHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
            else
            {
                doubtHolder.bottomBorder.setVisibility(View.GONE);
                doubtHolder.topBorder.setVisibility(View.GONE);
                doubtHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_03));
            }

        } else if (holder instanceof ResponseViewHolder) {

            ResponseViewHolder responseHolder = (ResponseViewHolder) holder;

            // New layout params are built on every bind, so rules and margins from the row a
            // recycled view showed before are not carried over.
            RelativeLayout.LayoutParams dateParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            //place date and text to the right of the thumbnail
            dateParams.addRule(RelativeLayout.BELOW, R.id.tv_name);
            dateParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_thumb);
            textParams.addRule(RelativeLayout.BELOW, R.id.response_image);
            textParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_thumb);

            // isResponseRow is true when the previous row is a doubt, i.e. this is the first
            // response under its doubt. Only that response shows the thumbnail. Later ones hide it
            // with INVISIBLE, so it keeps its space and the text stays aligned to the right of it,
            // and they get an extra top margin on the date.
            if (!isResponseRow(cursor)) {
                dateParams.setMargins(0,
                        activity.getResources().getDimensionPixelSize(R.dimen.spacing_xxsmall),
                        0, activity.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall));
                responseHolder.thumbView.setVisibility(View.INVISIBLE);

            } else {
                dateParams.setMargins(0, 0,
                        0, activity.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall));
                responseHolder.thumbView.setVisibility(View.VISIBLE);
            }

            // A response that ends its thread (last row, or next row is a doubt) gets the medium
            // bottom margin; responses followed by another response get the extra-small one.
            if (cursor.isLast() || isFollowedByResponse(cursor)) {
                textParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.spacing_large),
                        activity.getResources().getDimensionPixelSize(R.dimen.spacing_medium));
            } else {
                textParams.setMargins(0, 0, activity.getResources().getDimensionPixelSize(R.dimen.spacing_large),
                        activity.getResources().getDimensionPixelSize(R.dimen.spacing_xsmall));
            }

            responseHolder.textView.setLayoutParams(textParams);
            responseHolder.dateView.setLayoutParams(dateParams);

            responseHolder.dateView.setText(cursor.getString(7));
            responseHolder.textView.setText(cursor.getString(8));

            // Column 9 is an optional response image. A null or empty value hides the image view
            // completely, and because the text is placed below it, the text then moves up.
            String imageUrl = cursor.getString(9);
            if(TextUtils.isEmpty(imageUrl))
            {
                responseHolder.responseImage.setVisibility(View.GONE);
            }
            else
            {
                responseHolder.responseImage.setVisibility(View.VISIBLE);
                Glide.with(activity).load(imageUrl)
                        .error(R.drawable.placeholder_user_thumb)
                        .transform(new BitmapTransformation[]{transformation})
                        .into(responseHolder.responseImage);
            }


            // A response's styling depends on who started the thread, not on who wrote the
            // response, so isOwnThread looks back to the thread's doubt row.
            if(isOwnThread(cursor))
            {
                if(cursor.isLast() || isFollowedByResponse(cursor))
                    responseHolder.bottomBorder.setVisibility(View.VISIBLE);
                else
                    responseHolder.bottomBorder.setVisibility(View.GONE);
                responseHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
            else
            {
                responseHolder.bottomBorder.setVisibility(View.GONE);
                responseHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_03));
            }


        } else if (holder instanceof AnonymousDoubtViewHolder) {
            AnonymousDoubtViewHolder doubtHolder = (AnonymousDoubtViewHolder) holder;
            // Anonymous doubts take their display name from a string resource instead of column 5.
            // They load no thumbnail and register no click listener.
            String name = activity.getString(R.string.question_doubts_anonymous);
            doubtHolder.nameView.setText(name);
            doubtHolder.dateView.setText(cursor.getString(7));
            doubtHolder.textView.setText(cursor.getString(8));

            if(cursor.isLast() || isFollowedByResponse(cursor))
                doubtHolder.dividerLayout.setVisibility(View.INVISIBLE);
            else
                doubtHolder.dividerLayout.setVisibility(View.VISIBLE);
            // isOwnDoubt is computed from column 4 even for anonymous rows, so the session user
            // still sees their own anonymous doubt highlighted.
            if (isOwnDoubt)
            {
                if(cursor.isLast() || isFollowedByResponse(cursor))
                    doubtHolder.bottomBorder.setVisibility(View.VISIBLE);
                else
                    doubtHolder.bottomBorder.setVisibility(View.GONE);

                doubtHolder.topBorder.setVisibility(View.VISIBLE);
                doubtHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.white));
            }
            else
            {
                doubtHolder.bottomBorder.setVisibility(View.GONE);
                doubtHolder.topBorder.setVisibility(View.GONE);
                doubtHolder.itemLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.black_03));
            }

        }
    }

    private boolean isOwnThread(Cursor cursor)
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "c", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{cursor}).toPatchJoinPoint()));
        }
        // The starting position is saved so that the cursor can be put back on the row being
        // bound, which the caller keeps reading after this call.
        boolean result = false;
        int position = cursor.getPosition();

        // walk back to the doubt row that starts this thread
        while (!"false".equalsIgnoreCase(cursor.getString(2)))
            cursor.moveToPrevious();

        if (cursor.getString(4) != null)
            result = cursor.getString(4).equals(String.valueOf(UserSession.getInstance2(activity).getUserId()));

        cursor.moveToPosition(position);
        return result;
    }

    private boolean isFollowedByResponse(Cursor cursor)
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "d", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{cursor}).toPatchJoinPoint()));
        }
        // Steps forward to test whether the next row is a doubt (column 2 "false"), then steps
        // back. Callers check isLast() first, so the step forward always lands on a row.
        cursor.moveToNext();
        boolean result = "false".equalsIgnoreCase(cursor.getString(2));
        cursor.moveToPrevious();
        return result;
    }

    public boolean isResponseRow(Cursor cursor)
    {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "b", Cursor.class);
        if (patch != null && !patch.callSuper()) {
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{cursor}).toPatchJoinPoint()));
        }
        // Steps back to test whether the previous row is a doubt, then steps forward again,
        // leaving the cursor on the row being bound.
        cursor.moveToPrevious();
        boolean result = "false".equalsIgnoreCase(cursor.getString(2));
        cursor.moveToNext();
        return result;
    }

    @Override
    public void onClick(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(QuestionDoubtAdapter.class, "onClick", View.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view})
                    .toPatchJoinPoint());
            return;
        }
        // The tag is the column 4 owner id set during binding, and it is parsed as a long. The
        // activity is passed inside a WeakReference.
        ProfileActivity.launchForUser(new WeakReference<Activity>(activity),Long.valueOf(view.getTag(R.id.ques_doubt_user_id).toString()));
    }


    @EvdezoInclude
    public static class DoubtViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        TextView nameView;
        RelativeLayout itemLayout;
        TextView dateView;
        TextView textView;
        RelativeLayout dividerLayout;
        View topBorder;
        View bottomBorder;

        public DoubtViewHolder(View view) {
            super(view);
            itemLayout = (RelativeLayout) view.findViewById(R.id.doubt_item);
            thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            textView = (TextView) view.findViewById(R.id.tv_text);
            // The divider view is cast to RelativeLayout, so the layout must declare it as one.
            dividerLayout = (RelativeLayout) view.findViewById(R.id.horizontal_line_bottom);
            topBorder = view.findViewById(R.id.top_border);
            bottomBorder = view.findViewById(R.id.bottom_border);
        }
    }

    @EvdezoInclude
    public static class ResponseViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;
        ImageView responseImage;
        TextView dateView;
        TextView textView;
        RelativeLayout itemLayout;
        View bottomBorder;

        public ResponseViewHolder(View view) {
            super(view);
            thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
            responseImage = (ImageView) view.findViewById(R.id.response_image);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            textView = (TextView) view.findViewById(R.id.tv_text);
            itemLayout = (RelativeLayout) view.findViewById(R.id.doubt_item);
            bottomBorder = view.findViewById(R.id.bottom_border);
        }
    }

    @EvdezoInclude
    public static class AnonymousDoubtViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        RelativeLayout itemLayout;
        TextView dateView;
        TextView textView;
        RelativeLayout dividerLayout;
        View topBorder;
        View bottomBorder;

        public AnonymousDoubtViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.tv_name);
            dateView = (TextView) view.findViewById(R.id.tv_date);
            textView = (TextView) view.findViewById(R.id.tv_text);
            itemLayout = (RelativeLayout) view.findViewById(R.id.doubt_item);
            dividerLayout = (RelativeLayout) view.findViewById(R.id.horizontal_line_bottom);
            topBorder = view.findViewById(R.id.top_border);
            bottomBorder = view.findViewById(R.id.bottom_border);
        }
    }

}
