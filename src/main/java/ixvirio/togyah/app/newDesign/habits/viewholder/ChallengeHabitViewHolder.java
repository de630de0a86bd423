/*
 * Binds a habit card built around a recommended challenge. After the base binding, it colours the
 * text by completion and joins the challenge's chapter names into the description. It shows the
 * challenge creator's round avatar and a line saying the creator challenged you. bind and
 * loadAvatar each first ask EvdezoCrashReporter.getPatch for a replacement, and when one is
 * returned with callSuper false, patch.apply runs instead of the body. Each bind resets all three
 * avatar views before showing only the first one, so a recycled card keeps no avatars from an
 * earlier item.
 */
package ixvirio.togyah.app.newDesign.habits.viewholder;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.newDesign.habits.model.HabitTaskModel;
import ixvirio.togyah.app.newDesign.tests.challenges.model.Creator;
import ixvirio.togyah.app.newDesign.tests.challenges.model.OpenChallenges;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.List;

import drarorex.library.TextView.TextViewPlus;
import drarorex.library.utils.CircleTransformation;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class ChallengeHabitViewHolder extends HabitViewHolder {
    public ChallengeHabitViewHolder(View view, kotlin.jvm.functions.Function1<? super HabitTaskModel, Unit> onHabitItemClick) {
        super(view, onHabitItemClick);
        Intrinsics.checkParameterIsNotNull((Object)view, "view");
        Intrinsics.checkParameterIsNotNull(onHabitItemClick, "onHabitItemClick");
    }

    @Override
    public void bind(HabitTaskModel data) {
        // When a patch exists but callSuper is true, only super.bind runs and every card-specific
        // step below is skipped.
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeHabitViewHolder.class, "a", HabitTaskModel.class);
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
        // Completed cards use habits_card_completed and active cards white; the chosen colour is
        // used for both tv_description and tv_user_names.
        if (data.isComplete()) {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.habits_card_completed);
        } else {
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)itemView, "itemView");
            Context context = itemView.getContext();
            Intrinsics.checkExpressionValueIsNotNull((Object)context, "itemView.context");
            textColor = ExtensionsKt.getColorRes(context, R.color.white);
        }

        View root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        ((TextViewPlus)root.findViewById(R.id.tv_description)).setTextColor(textColor);
        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        TextViewPlus description = (TextViewPlus)root.findViewById(R.id.tv_description);
        Intrinsics.checkExpressionValueIsNotNull((Object)description, "itemView.tv_description");
        OpenChallenges challenge = data.getRecommendedChallenge();
        List<String> chapters;
        String chapterNames;
        // Chapters are joined with ", " with no prefix, suffix or limit (limit -1), so chapters A
        // and B give "A, B". With no challenge or no chapter list the text is null, which the
        // TextView shows as empty.
        if (challenge != null && (chapters = challenge.getChapters()) != null) {
            chapterNames = CollectionsKt.joinToString((Iterable)chapters, ", ", "", "", -1, "...", (kotlin.jvm.functions.Function1)ChallengeNameIdentity.INSTANCE);
        } else {
            chapterNames = null;
        }
        description.setText((CharSequence)chapterNames);
        // Holds the creator's name; it stays empty when there is no challenge or no creator, and
        // that selects the removal branch further down.
        StringBuilder creatorNames = new StringBuilder();
        ImageView user1 = (ImageView)this.itemView.findViewById(R.id.user1_iv);
        View user1View = (View)user1;
        // All three avatar slots are removed before anything is shown, so avatars from an earlier
        // bind do not remain; only user1 is shown again here.
        ExtensionsKt.remove(user1View);
        ExtensionsKt.remove((View)((ImageView)this.itemView.findViewById(R.id.user2_iv)));
        ExtensionsKt.remove((View)((ImageView)this.itemView.findViewById(R.id.user3_iv)));
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0.1 leaves about a tenth of the colour. Here it is applied only to
        // completed cards; active cards keep full colour.
        matrix.setSaturation(data.isComplete() ? 0.1F : 1.0F);
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
        OpenChallenges openChallenge = data.getRecommendedChallenge();
        if (openChallenge != null) {
            Creator creator = openChallenge.getCreator();
            if (creator != null) {
                // A null small photo URL makes the Intrinsics check throw IllegalStateException
                // before any load starts.
                String photoUrl = creator.getPhotoUrls().getSmall();
                Intrinsics.checkExpressionValueIsNotNull((Object)photoUrl, "userProfile.photoUrl.get32()");
                Intrinsics.checkExpressionValueIsNotNull((Object)user1, "user1");
                loadAvatar(photoUrl, user1);
                // The filter is set on every bind that has a creator; at saturation 1.0 it leaves
                // colours unchanged, and it replaces a desaturating filter left on this view by an
                // earlier completed bind.
                user1.setColorFilter((ColorFilter)filter);
                ExtensionsKt.show(user1View);
                creatorNames.append(creator.getName());
            }
        }

        root = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
        TextViewPlus userNames = (TextViewPlus)root.findViewById(R.id.tv_user_names);
        userNames.setTextColor(textColor);
        String userNamesText;
        // A non-blank name shows the user list and the names line, so a creator named X gives "X
        // challenged you on"; otherwise both views are removed and the text is emptied.
        if (!StringsKt.isBlank((CharSequence)creatorNames)) {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            View userList = root.findViewById(R.id.layout_user_list);
            Intrinsics.checkExpressionValueIsNotNull((Object)userList, "itemView.layout_user_list");
            ExtensionsKt.show(userList);
            ExtensionsKt.show((View)userNames);
            userNamesText = creatorNames.toString() + " challenged you on";
        } else {
            root = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull((Object)root, "itemView");
            View userList = root.findViewById(R.id.layout_user_list);
            Intrinsics.checkExpressionValueIsNotNull((Object)userList, "itemView.layout_user_list");
            ExtensionsKt.remove(userList);
            ExtensionsKt.remove((View)userNames);
            userNamesText = "";
        }

        userNames.setText((CharSequence)userNamesText);
    }

    /**
     * Loads photoUrl into imageView through Glide with the item view's context, showing
     * placeholder_user_thumb while loading and on error, without animation, and passing the image
     * through CircleTransformation.
     */
    private final void loadAvatar(String photoUrl, ImageView imageView) {
        Patch patch = EvdezoCrashReporter.getPatch(ChallengeHabitViewHolder.class, "a", String.class, ImageView.class);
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
