/*
 * Binds a habit card built around a recommended question. It shows up to three participant
 * avatars, greyed out for completed cards. A names line joins the participant names collected here
 * and adds a count of the remaining participants. The question-type icon and the text colour
 * follow completion. bind and loadAvatar each first ask EvdezoCrashReporter.getPatch for a
 * replacement, and patch.apply runs instead of the body when callSuper is false. Every bind
 * removes all avatar slots before showing the ones it fills, so a recycled card carries no avatars
 * from an earlier item.
 */
package ixvirio.togyah.app.newDesign.habits.viewholder;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;
import ixvirio.togyah.app.newDesign.habits.model.RecommendedQuestion;
import ixvirio.togyah.app.v3.data.tests.models.UserProfile;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.CircleTransformation;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ParticipantsHabitViewHolder extends HabitViewHolder {
    public ParticipantsHabitViewHolder(View view, kotlin.jvm.functions.Function1<? super HabitTaskModel, Unit> onHabitItemClick) {
        super(view, onHabitItemClick);
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull(onHabitItemClick, "onHabitItemClick");
    }

    @Override
    public void bind(HabitTaskModel data) {
        // When a patch exists but callSuper is true, only super.bind runs and every card-specific
        // step below is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantsHabitViewHolder.class, "a", HabitTaskModel.class);
        // Evdezo hot-patch hook
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{data}).toPatchJoinPoint());
                return;
            }
            super.bind(data);
            return;
        }
        //Normal code execution flow
        Intrinsics.checkParameterIsNotNull((Object)data, "data");
        // super.bind runs before the steps below, so any value it sets on the same views is
        // replaced by the ones set here.
        super.bind(data);
        int textColor;
        View root;
        // Completed cards remove the question-type icon and use habits_card_completed text; active
        // cards show the icon again and use white.
        if (data.isComplete()) {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            AppCompatImageView questionType = (AppCompatImageView)root.findViewById(R.id.iv_question_type);
            Intrinsics.checkExpressionValueIsNotNull((Object)questionType, "itemView.iv_question_type");
            ExtensionsKt.remove((View)questionType);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.habits_card_completed);
        } else {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            AppCompatImageView questionType = (AppCompatImageView)root.findViewById(R.id.iv_question_type);
            Intrinsics.checkExpressionValueIsNotNull((Object)questionType, "itemView.iv_question_type");
            ExtensionsKt.show((View)questionType);
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            Context context = root.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.white);
        }

        // Names collected here feed both the joined names line and the count of others further
        // down.
        List names = (List)(new ArrayList());
        AppCompatImageView user1 = (AppCompatImageView)this.itemView.findViewById(R.id.user1_iv);
        AppCompatImageView user1View = user1;
        // Each slot is removed first, so after this bind only the slots filled by the loop below
        // are visible; with no question or no profiles all three stay removed.
        ExtensionsKt.remove((View)user1View);
        AppCompatImageView user2 = (AppCompatImageView)this.itemView.findViewById(R.id.user2_iv);
        AppCompatImageView user2View = user2;
        ExtensionsKt.remove((View)user2View);
        AppCompatImageView user3 = (AppCompatImageView)this.itemView.findViewById(R.id.user3_iv);
        AppCompatImageView user3View = user3;
        ExtensionsKt.remove((View)user3View);
        ColorMatrix matrix = new ColorMatrix();
        // Saturation is fixed at 0.1 here; whether the filter is used is decided per avatar by
        // completion.
        matrix.setSaturation(0.1F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        RecommendedQuestion question = data.getRecommendedQuestion();
        if (question != null) {
            List profiles = question.getParticipantsProfiles();
            if (profiles != null) {
                int nextIndex = 0;
                // Walks the profiles with a running index; only indices 0, 1 and 2 fill a slot,
                // and any further profiles are skipped.
                Iterator iterator = profiles.iterator();

                while(iterator.hasNext()) {
                    int index = nextIndex++;
                    Object item = iterator.next();
                    // The index goes negative only after the int counter overflows, which needs
                    // more than Integer.MAX_VALUE profiles; the Kotlin helper then throws.
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                    }

                    UserProfile profile = (UserProfile)item;
                    // Slot 0 takes the first profile and adds its name; a null 32-pixel URL fails
                    // the Intrinsics check with IllegalStateException.
                    if (index == 0) {
                        names.add(profile.getName());
                        Intrinsics.checkExpressionValueIsNotNull((Object)user1, "user1");
                        ExtensionsKt.show((View)user1View);
                        String photoUrl = profile.getPhotoUrlSizes().getUrl32();
                        Intrinsics.checkExpressionValueIsNotNull((Object)photoUrl, "userProfile.photoUrlSizes.small()");
                        loadAvatar(photoUrl, user1);
                        // clearColorFilter matters for active cards, because a recycled view may
                        // still carry the desaturating filter from a completed bind.
                        if (data.isComplete()) {
                            user1.setColorFilter((ColorFilter)filter);
                        } else {
                            user1.clearColorFilter();
                        }
                    } else if (index == 1) {
                        String photoUrl = profile.getPhotoUrlSizes().getUrl32();
                        Intrinsics.checkExpressionValueIsNotNull((Object)photoUrl, "userProfile.photoUrlSizes.small()");
                        Intrinsics.checkExpressionValueIsNotNull((Object)user2, "user2");
                        loadAvatar(photoUrl, user2);
                        if (data.isComplete()) {
                            user2.setColorFilter((ColorFilter)filter);
                        } else {
                            user2.clearColorFilter();
                        }

                        ExtensionsKt.show((View)user2View);
                        names.add(profile.getName());
                    } else if (index == 2) {
                        Intrinsics.checkExpressionValueIsNotNull((Object)user3, "user3");
                        ExtensionsKt.show((View)user3View);
                        String photoUrl = profile.getPhotoUrlSizes().getUrl32();
                        Intrinsics.checkExpressionValueIsNotNull((Object)photoUrl, "userProfile.photoUrlSizes.small()");
                        loadAvatar(photoUrl, user3);
                        if (data.isComplete()) {
                            user3.setColorFilter((ColorFilter)filter);
                        } else {
                            user3.clearColorFilter();
                        }
                    }
                }
            }
        }

        String participated;
        question = data.getRecommendedQuestion();
        if (question != null) {
            // Others are the participant count minus the names collected; a count of 5 with three
            // or more profiles gives 5 - 2 = 3 and "& 3 participated", and 0 or fewer gives an
            // empty suffix.
            int others = question.getParticipantsCount() - names.size();
            if (others <= 0) {
                participated = "";
            } else {
                participated = "& " + others + " participated";
            }
        } else {
            participated = null;
        }

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        // With names A and B and a count of 4, the line reads "A, B & 2 participated".
        TextViewPlus userNames = (TextViewPlus)root.findViewById(R.id.tv_user_names);
        // The CollectionsKt.joinToString result for names is followed by one space and then the participated suffix.
        userNames.setText((CharSequence) (CollectionsKt.joinToString((Iterable)names, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1) ParticipantNameIdentity.INSTANCE) + " " + participated));
        userNames.setTextColor(textColor);
    }

    /**
     * Loads photoUrl into imageView through Glide with the item view's context, showing
     * placeholder_user_thumb while loading and on error, without animation, and passing the image
     * through CircleTransformation.
     */
    private final void loadAvatar(String photoUrl, ImageView imageView) {
        Patch patch = EvdezoCrashReporter.getPatch(ParticipantsHabitViewHolder.class, "a", String.class, ImageView.class);
        // Evdezo hot-patch hook
        if (patch != null) {
            // Unlike bind, a patch with callSuper true falls through to the normal load below.
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget((Object)this).setArguments(new Object[]{photoUrl, imageView}).toPatchJoinPoint());
                return;
            }
        }
        //Normal code execution flow
        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        com.bumptech.glide.DrawableRequestBuilder<String> request = Glide.with(root.getContext()).load(photoUrl).placeholder(R.drawable.placeholder_user_thumb).error(R.drawable.placeholder_user_thumb).dontAnimate();
        View contextRoot = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)contextRoot, "itemView");
        request.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{(com.bumptech.glide.load.resource.bitmap.BitmapTransformation)(new CircleTransformation(contextRoot.getContext()))}).into(imageView);
    }
}
