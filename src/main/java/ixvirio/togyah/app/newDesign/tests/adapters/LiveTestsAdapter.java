/*
 * Shows live tests in a RecyclerView, one row per AttemptedTestItem. Each bind fills the date,
 * month, name and duration line. It labels the action as a report or a take-test action depending
 * on whether the test was attempted, and shows up to three avatars with a short summary of who has
 * taken the test. Clicks on a row or on its action label go to one of two listeners with the row's
 * adapter position, and both typefaces are loaded once in the constructor and reused for every
 * duration line.
 */
package ixvirio.togyah.app.newDesign.tests.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.CircleTransform;
import ixvirio.togyah.app.newDesign.models.AttemptedTestItem;
import ixvirio.togyah.app.newDesign.utils.OnPageChangedListener;
import ixvirio.togyah.app.widget.FontCache;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import java.util.List;

import drarorex.library.widgets.CustomTypeFaceSpan;

@EvdezoInclude
public class LiveTestsAdapter extends RecyclerView.Adapter {
    /**
     * Held by reference from the constructor; the item count and the rows follow this list.
     */
    private List<AttemptedTestItem> tests;
    private Context context;
    /**
     * Overwritten with the item of the row being bound on every bind, so it reflects only the last
     * bound row.
     */
    private AttemptedTestItem selectedTest;
    private Typeface typefaceBold;
    private Typeface typefaceRegular;
    private OnPageChangedListener takeTestListener;
    private OnPageChangedListener testClickListener;

    public LiveTestsAdapter(Context context, List<AttemptedTestItem> tests, OnPageChangedListener testClickListener,
                            OnPageChangedListener takeTestListener) {
        this.context = context;
        this.tests = tests;
        this.testClickListener = testClickListener;
        this.takeTestListener = takeTestListener;
        // Loaded here so every binding reuses them; the context supplies both the font names and
        // the cache's context.
        typefaceBold = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_bold), context);
        typefaceRegular = FontCache.loadTypeface(context.getString(R.string.font_proxima_nova_regular), context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        return inflateViewHolder(viewGroup, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((ViewHolder) viewHolder, position);
    }

    public ViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_test, parent, false);
        // Every holder gets both listeners, and it reports clicks by position rather than by item.
        return new ViewHolder(rootView, testClickListener, takeTestListener);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        selectedTest = tests.get(position);
        // Attempted tests offer the report, while the others offer to take the test.
        if(selectedTest.isAttempted()) holder.takeTestTv.setText(context.getString(R.string.show_report));
        else  holder.takeTestTv.setText(context.getString(R.string.take_test));
        holder.dateTv.setText(selectedTest.getDate());
        holder.monthTv.setText(selectedTest.getMonth());
        holder.testNameTv.setText(selectedTest.getTestName());
        holder.messageTv.setText(buildDurationText(selectedTest, selectedTest.shouldShowPartsInfo()));
        AttemptedTestItem.PracticingInfo practicingInfo = selectedTest.getPracticingInfo();
        // Without practicing info the whole users block is hidden, so a recycled row cannot keep a
        // previous test's users.
        if (practicingInfo != null) {
            bindPracticingUsers(holder, practicingInfo.getTotalUsers(), practicingInfo.getUserNames(), practicingInfo.getUserImages());
        } else {
            holder.practicingUserLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the users block from parallel name and image arrays and a total count, which can
     * exceed the number of names sent. It shows the first avatar when an image exists and returns
     * early for one or two users. Otherwise it adds the third avatar and a summary of two first
     * names plus a count of the rest. An empty name array hides the block.
     */
    public void bindPracticingUsers(ViewHolder holder,int totalUser, String[] userName,
                                        String[] userImages) {
        if(userName.length == 0) {
            holder.practicingUserLayout.setVisibility(View.GONE);
        } else {
            // All three avatars are made visible first, since a recycled row may have any of them
            // hidden; later steps hide the ones without data.
            holder.practicingUserLayout.setVisibility(View.VISIBLE);
            holder.user1Iv.setVisibility(View.VISIBLE);
            holder.user2Iv.setVisibility(View.VISIBLE);
            holder.user3Iv.setVisibility(View.VISIBLE);
            holder.totalPracticingUesrDescTv.setText(context.getString(R.string.have_taken_this_text));
            holder.totalPracticingUesrDescTv.setTextColor(Color.parseColor("#142031"));
            holder.totalPracticingUserTv.setTextColor(Color.parseColor("#41BDF6"));
            // Each avatar shows a placeholder while loading and on error, and is cropped to a
            // circle.
            if (userImages.length > 0) {
                Glide.with(context)
                        .load(userImages[0])
                        .placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(context)}).into(holder.user1Iv);
            } else {
                holder.user1Iv.setVisibility(View.GONE);
            }

            // One-user case: shows only the first word of the name, so a two-word name gives its
            // first word and a space, and "have" in the description becomes "has".
            if (totalUser == 1 || userName.length < 2) {
                holder.user2Iv.setVisibility(View.GONE);
                holder.user3Iv.setVisibility(View.GONE);
                holder.totalPracticingUserTv.setText(userName[0].split(" ")[0] + " ");
                holder.totalPracticingUesrDescTv.setText(context.getString(R.string.have_taken_this_text).replace("have", "has"));
                return;
            }
            // Reached only when the single-user case did not return, so a second image entry is
            // read when one was sent.
            if (userImages.length > 1) {
                Glide.with(context)
                        .load(userImages[1])
                        .placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(context)}).into(holder.user2Iv);
            } else {
                holder.user2Iv.setVisibility(View.GONE);
            }

            // Two-user case: the first words of both names are joined by a comma with no space, as
            // in "A,B".
            if (totalUser == 2 && userName.length >= 2) {
                holder.user3Iv.setVisibility(View.GONE);
                holder.totalPracticingUserTv.setText(userName[0].split(" ")[0] + "," +
                        userName[1].split(" ")[0]);
                return;
            }
            if (userImages.length > 2) {
                Glide.with(context)
                        .load(userImages[2])
                        .placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).crossFade()
                        .transform(new BitmapTransformation[]{new CircleTransform(context)}).into(holder.user3Iv);
            } else {
                holder.user3Iv.setVisibility(View.GONE);
            }

            // Three or more users: two first names plus the rest. With totalUser 3 and three names
            // this reads "A, B & 1 other "; with totalUser 10 it reads "A, B & 8 others ".
            String users = "";
            if (totalUser == 3 && userName.length >= 3) {
                users = userName[0].split(" ")[0] + ", " +
                        userName[1].split(" ")[0] + " & 1 other ";
            }else {
                users = userName[0].split(" ")[0] + ", " +
                        userName[1].split(" ")[0] + " & " +
                        (totalUser-2) + " others ";
            }
            holder.totalPracticingUserTv.setText(users);
        }
    }

    /**
     * Builds the row's message: the total duration as "N hr(s)" plus " M min(s)" when minutes are
     * positive. When asked, and when the test has two parts, it adds the first part's duration as
     * the per-part time. For example, 3 hours in total with parts of 1 hour 30 minutes gives "3
     * hrs | Test in 2 parts, 1 hr 30mins each".
     */
    private SpannableStringBuilder buildDurationText(AttemptedTestItem item, boolean showTwoPartTestInfo){
        String messageText = "";
        int hrs = item.getDuration().getHours();
        int mins = item.getDuration().getMinutes();

        messageText = String.valueOf(hrs) +" hr";
        // The plural is used only above one, so 0 and 1 both read "hr"; zero minutes add nothing.
        if(hrs > 1) {
            messageText += "s";
        }
        if(mins > 0) {
            messageText += " " + String.valueOf(mins) + "min";
            if (mins > 1) {
                messageText += "s";
            }
        }
        // The total duration is set in the bold typeface, the rest in the regular one
        int durationLength = messageText.length();
        if(showTwoPartTestInfo && item.isTwoPart()) {
            messageText += " | Test in 2 parts, ";
            // Only the first part's duration is read, and the text presents it as the time of each
            // part.
            hrs = ((AttemptedTestItem) item.getParts().get(0)).getDuration().getHours();
            mins = ((AttemptedTestItem) item.getParts().get(0)).getDuration().getMinutes();

            messageText += String.valueOf(hrs) + " hr";
            if (hrs > 1) {
                messageText += "s";
            }
            if (mins > 0) {
                messageText += " " + String.valueOf(mins) + "min";
                if (mins > 1) {
                    messageText += "s";
                }
            }
            messageText += " each";
        }
        SpannableStringBuilder SS = new SpannableStringBuilder(Html.fromHtml(messageText));
        // The bold span covers characters 0 to durationLength, which is "3 hrs" in the example,
        // and the regular span covers the rest; both use offsets measured on the plain string.
        SS.setSpan (new CustomTypeFaceSpan("", typefaceBold), 0, durationLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        SS.setSpan (new CustomTypeFaceSpan("", typefaceRegular), durationLength,
                SS.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return SS;
    }

    @Override
    public int getItemCount() {
        return tests.size();
    }

    @EvdezoInclude
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.month)
        TextView monthTv;

        @BindView(R.id.date)
        TextView dateTv;

        @BindView(R.id.test_name)
        TextView testNameTv;

        @BindView(R.id.user_images)
        LinearLayout userImagesLl;

        @BindView(R.id.message)
        TextView messageTv;

        @BindView(R.id.practicing_user_layout)
        LinearLayout practicingUserLayout;

        @BindView(R.id.total_practicing_uesr_tv)
        TextViewPlus totalPracticingUserTv;

        @BindView(R.id.total_practicing_uesr_desc_tv)
        TextViewPlus totalPracticingUesrDescTv;

        @BindView(R.id.user1_iv)
        ImageView user1Iv;

        @BindView(R.id.user2_iv)
        ImageView user2Iv;

        @BindView(R.id.user3_iv)
        ImageView user3Iv;

        @BindView(R.id.take_text)
        TextView takeTestTv;

        private OnPageChangedListener takeTestListener;
        private OnPageChangedListener testClickListener;

        public ViewHolder(View itemView, OnPageChangedListener tList, OnPageChangedListener takeListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            takeTestListener = takeListener;
            testClickListener = tList;
        }

        @OnClick(R.id.test_parent)
        public void onClickTestParent(){
            // Passes the holder's current adapter position rather than the item, so the listener
            // must look the item up itself.
            testClickListener.onPageChanged(getAdapterPosition());
        }

        @OnClick(R.id.take_text)
        public void onClickTakeTest(){
            takeTestListener.onPageChanged(getAdapterPosition());
        }
    }
}
