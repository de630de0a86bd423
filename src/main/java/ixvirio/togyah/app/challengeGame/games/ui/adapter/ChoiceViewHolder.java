/*
 * Binds one answer choice of a challenge game into a RecyclerView row: the choice text, a letter
 * from its position, an optional remote image, and a colored state look. bind fills a fresh row,
 * and applyUpdate repaints only what a ChoiceItemUpdate flags. Both end in showResult, which first
 * calls setStatusMode to pick the text layout or the image layout, then colors the card from the
 * choice's state string and isRight. Image choices load through Glide into optionImage, with
 * progressDrawable spinning as the placeholder until a listener callback stops it.
 */
package ixvirio.togyah.app.challengeGame.games.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.Glide;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.challengeGame.games.model.ChoiceItemUpdate;
import ixvirio.togyah.app.challengeGame.games.model.ChoicesItem;
import ixvirio.togyah.app.challengeGame.games.model.MediaType;
import drarorex.library.utils.StringUtils;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import drarorex.library.utils.animation.ExtensionsKt;

/**
 * Give a class representing for a choice.
 *
 * When a choice is in selecting state, the card takes the selected answer color and the status text "Selecting".
 * When a choice is answered or selected, the card takes the correct or wrong answer color and shows the
 * status info. Otherwise the card is reset to its neutral look.
 */
@EvdezoInclude
public final class ChoiceViewHolder extends RecyclerView.ViewHolder {

    /**
     * Holds the choice text. setStatusMode hides it for image choices; it turns white on a colored
     * card and black_69 on reset.
     */
    private final TextView answerText;

    /**
     * The card background is the main state signal: white when neutral, game_selected_answer while
     * selecting, and game_correct_answer or game_wrong_answer once answered or selected.
     */
    private final CardView answerCard;

    /**
     * Status line for text choices; it receives statusInfo or the word Selecting and is hidden in
     * image mode.
     */
    private final TextView statusText;
    /**
     * Status label for image choices; its background takes the state color, and the neutral reset
     * in showResult hides it again.
     */
    private final TextView imageStatusText;
    /**
     * Target of the Glide load in bind; hidden for text choices.
     */
    private final ImageView optionImage;
    /**
     * Letter badge filled from optionLabels by position; its text color follows the card color and
     * its background switches between white_solid and grey_solid.
     */
    private final TextViewPlus optionText;
    /**
     * One spinner per holder, reused as the Glide placeholder on every image bind and stopped by
     * the request listener.
     */
    private final androidx.swiperefreshlayout.widget.CircularProgressDrawable progressDrawable;
    /**
     * Fixed-size list from Arrays.asList, so only positions 0 to 3 have a label.
     */
    private final List<String> optionLabels = Arrays.asList("A", "B", "C", "D");

    /**
     * Looks up each child view once; later methods work only on these cached references, so a
     * missing id leaves a field null and the later not-null checks throw.
     */
    public ChoiceViewHolder(@NonNull View itemView) {
        super(itemView);
        this.answerText = itemView.findViewById(R.id.answer_tv);
        this.answerCard = itemView.findViewById(R.id.answer_card_cv);
        this.statusText = itemView.findViewById(R.id.user_tv);
        this.imageStatusText = itemView.findViewById(R.id.user_tv_image);
        this.optionImage = itemView.findViewById(R.id.iv_game_option_image);
        this.optionText = itemView.findViewById(R.id.tv_game_option);
        // CircularProgressDrawable takes stroke width and center radius in pixels, so the spinner
        // keeps this pixel size on every screen density.
        progressDrawable = new androidx.swiperefreshlayout.widget.CircularProgressDrawable(itemView.getContext());
        progressDrawable.setStrokeWidth(5f);
        progressDrawable.setCenterRadius(30f);

    }

    /**
     * Returns the cached card view; its patch is looked up under key "a" with a null type list,
     * which is what sets it apart from the other "a" methods.
     */
    public final CardView getAnswerCard() {
        // Every method first asks for a Evdezo patch keyed by class, a method key and parameter
        // types. If one exists and does not ask for the original body, its result replaces the
        // body below. Several methods share the key "a" and differ only by parameter types, so a
        // key and its type list must change together.
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", null);
        if (patch != null && !patch.callSuper()) {
            return (CardView) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return this.answerCard;
    }

    /**
     * The Glide listener stops the spinner through this getter, so a patch on key "b" also governs
     * that stop.
     */
    public final androidx.swiperefreshlayout.widget.CircularProgressDrawable getProgressDrawable() {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "b", null);
        if (patch != null && !patch.callSuper()) {
            return (androidx.swiperefreshlayout.widget.CircularProgressDrawable) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[0]).toPatchJoinPoint());
        }
        return progressDrawable;
    }

    /**
     * Decides image mode for both bind and applyUpdate. Example: type not IMAGE with a non-blank
     * url gives true; type not IMAGE with a blank url gives false.
     */
    private final boolean hasImage(ChoicesItem choice) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", ChoicesItem.class);
        if (patch != null && !patch.callSuper()) {
            // The patch's Object result is turned into the boolean return through Conversions.
            return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                    .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{choice}).toPatchJoinPoint()));
        }

        // An image choice is either typed as image or carries a non-blank image url
        return !MediaType.IMAGE.equals(choice.getType()) && StringUtils.isBlank(choice.getImage()) ? false : true;
    }

    /**
     * index chooses the letter badge; choice is checked for null only after the patch lookup, so a
     * patch receives whatever was passed.
     */
    public final void bind(final ChoicesItem choice, int index) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", ChoicesItem.class, int.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{choice, new Integer(index)}).toPatchJoinPoint());
            return;
        }
        // Throws when choice is null, before any view is touched.
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        Intrinsics.checkExpressionValueIsNotNull(this.answerText, "answerTv");
        this.answerText.setText(choice.getChoice());
        // An index of 4 or -1 skips setText, so the badge keeps the label from this holder's
        // previous bind. setStatusMode hides the badge for text choices, so the letter is seen
        // only on image choices.
        if (index >= 0 && index < optionLabels.size()) {
            this.optionText.setText(optionLabels.get(index));
        }

        String state = choice.getState();
        String statusInfo = choice.getStatusInfo();
        // showResult runs first, and its setStatusMode step already picks the layout; the code
        // below then starts the image load. A null statusInfo becomes an empty string to meet
        // showResult's not-null parameter.
        this.showResult(state, statusInfo != null ? statusInfo : "", choice.isRight(), hasImage(choice));
        if (hasImage(choice)) {
            ImageView image = this.optionImage;
            Intrinsics.checkExpressionValueIsNotNull(image, "image");
            drarorex.library.utils.animation.ExtensionsKt.show2(image);
            TextViewPlus imageOption = this.optionText;
            Intrinsics.checkExpressionValueIsNotNull(imageOption, "imageOption");
            drarorex.library.utils.animation.ExtensionsKt.show2(imageOption);
            // Started before the load so the placeholder animates; both listener callbacks stop
            // it, on success and on failure.
            this.progressDrawable.start();
            View itemView = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
            // Listener typed for a String model and GlideDrawable resource, matching load(String)
            // in this Glide API.
            RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable> requestListener = (new RequestListener<String, com.bumptech.glide.load.resource.drawable.GlideDrawable>() {
                @Override
                public boolean onException(@Nullable Exception glideException, @Nullable String s,
                        @Nullable Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean b) {
                    // The patch key here is this anonymous class, and the patch target is the
                    // listener, not the holder.
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a", Exception.class, String.class,
                            Target.class, boolean.class);
                    if (patch != null && !patch.callSuper()) {
                        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this).setArguments(new Object[]{glideException, s, target, new Boolean(b)})
                                .toPatchJoinPoint()));
                    }
                    ChoiceViewHolder.this.getProgressDrawable().stop();
                    // Returning false leaves Glide to go on with its normal failure handling for
                    // the target.
                    return false;
                }
                @Override
                public boolean onResourceReady(@Nullable com.bumptech.glide.load.resource.drawable.GlideDrawable resource, @Nullable String model,
                        @Nullable Target<com.bumptech.glide.load.resource.drawable.GlideDrawable> target, boolean isFirstResource, boolean flag) {
                    Patch patch = EvdezoCrashReporter.getPatch(getClass(), "a",
                            com.bumptech.glide.load.resource.drawable.GlideDrawable.class, String.class, Target.class, boolean.class,
                            boolean.class);
                    if (patch != null && !patch.callSuper()) {
                        return Conversions.booleanValue(patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                                .setTarget(this)
                                .setArguments(new Object[]{resource, model, target, new Boolean(isFirstResource), new Boolean(flag)})
                                .toPatchJoinPoint()));
                    }
                    ChoiceViewHolder.this.getProgressDrawable().stop();
                    // Returning false lets Glide put the loaded image into optionImage itself.
                    return false;
                }
            });
            // DiskCacheStrategy.SOURCE keeps the downloaded source data on disk; progressDrawable
            // stays on screen as the placeholder until a callback stops it.
            Glide.with(itemView.getContext()).load(choice.getImage())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.SOURCE)
                    .placeholder(this.progressDrawable)
                    .listener(requestListener).into(this.optionImage);

        } else {
            // Text choices hide the image and the badge, and no Glide request is made.
            ImageView image = this.optionImage;
            Intrinsics.checkExpressionValueIsNotNull(image, "image");
            drarorex.library.utils.animation.ExtensionsKt.hide(image);
            TextViewPlus imageOption = this.optionText;
            Intrinsics.checkExpressionValueIsNotNull(imageOption, "imageOption");
            drarorex.library.utils.animation.ExtensionsKt.hide(imageOption);
        }
    }

    /**
     * This function is common apply for text Image or option Image
     */
    public final void applyUpdate(@NonNull ChoiceItemUpdate update, @NonNull ChoicesItem choice) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", ChoiceItemUpdate.class,
                ChoicesItem.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{update, choice})
                    .toPatchJoinPoint());
            return;
        }
        // Both arguments are checked for null only after the patch lookup.
        Intrinsics.checkParameterIsNotNull(update, "update");
        Intrinsics.checkParameterIsNotNull(choice, "choice");
        // The choice text changes only when this flag is set; this flag alone does not repaint the
        // state look.
        if (update.isChoiceUpdated()) {
            Intrinsics.checkExpressionValueIsNotNull(this.answerText, "answerTv");
            this.answerText.setText(choice.getChoice());
        }

        // Any flagged change to rightness, state or status info repaints the whole look through
        // showResult, which also recomputes the layout from the current choice.
        if (update.isRightUpdated() || update.isRightUpdated() || update.isStateUpdated() || update.isStatusInfoUpdated()) {
            String state = choice.getState();
            String statusInfo = choice.getStatusInfo();
            this.showResult(state, statusInfo != null ? statusInfo : "", choice.isRight(), hasImage(choice));
        }
    }

    /**
     * state selects one of three looks, isRight picks the color only for the answered and selected
     * states, and hasImage decides which status view is filled.
     */
    private void showResult(@Nullable String state, @NotNull String statusInfo, boolean isRight,boolean hasImage) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", String.class, String.class,
                boolean.class, boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{state, statusInfo, new Boolean(isRight), new Boolean(hasImage)})
                    .toPatchJoinPoint());
            return;
        }
        // Runs before any coloring so the layout matches hasImage even when the reset path
        // follows.
        setStatusMode(hasImage);
        // A switch on a null String throws NullPointerException, so a null state goes straight to
        // the neutral reset.
        if(null != state) {
            switch (state) {
                // Four states share one look. Example: game_opponent_answered with isRight false
                // paints the card and the badge text game_wrong_answer and shows statusInfo.
                case "game_user_answered":
                case "game_opponent_answered":
                case "game_both_selected":
                case "game_selected":
                    int color;
                    View itemView = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
                    // The one resolved color is reused for the card, the badge text and, for
                    // images, the status label background, so all three match.
                    color = isRight ? ExtensionsKt.getColorRes(itemView.getContext(), R.color.game_correct_answer) : ExtensionsKt.getColorRes(itemView.getContext(), R.color.game_wrong_answer);
                    this.answerCard.setCardBackgroundColor(color);
                    this.optionText.setTextColor(color);
                    // The badge gets white_solid in every colored state and grey_solid only on
                    // reset.
                    this.optionText.setBackgroundResource(R.drawable.white_solid);
                    if (hasImage) {
                        TextView imageStatus = this.imageStatusText;
                        Intrinsics.checkExpressionValueIsNotNull(imageStatus, "imageStatus");
                        drarorex.library.utils.animation.ExtensionsKt.show2(imageStatus);
                        TextView imageStatus1 = this.imageStatusText;
                        Intrinsics.checkExpressionValueIsNotNull(imageStatus1, "imageStatus");
                        imageStatus1.setText(statusInfo);
                        this.imageStatusText.setBackgroundColor(color);
                    } else {
                        // Text mode writes statusInfo to statusText and turns answerText white on
                        // the colored card.
                        TextView textStatus = this.statusText;
                        Intrinsics.checkExpressionValueIsNotNull(textStatus, "textStatus");
                        textStatus.setText(statusInfo);
                        TextView answerTv = this.answerText;
                        Intrinsics.checkExpressionValueIsNotNull(answerTv, "answerTv");
                        View itemView2 = this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                        answerTv.setTextColor(ExtensionsKt.getColorRes(itemView2.getContext(), R.color.white));
                    }
                    // Returning here skips the reset below, so only null or unmatched states reach
                    // it.
                    return;
                // Selecting ignores isRight and statusInfo: the color is always
                // game_selected_answer and the label is always the word Selecting.
                case "game_selecting":
                    View itemView1 = this.itemView;
                    Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
                    color = ExtensionsKt.getColorRes(itemView1.getContext(), R.color.game_selected_answer);
                    this.answerCard.setCardBackgroundColor(color);
                    this.optionText.setTextColor(color);
                    this.optionText.setBackgroundResource(R.drawable.white_solid);
                    if (hasImage) {
                        TextView imageStatus = this.imageStatusText;
                        Intrinsics.checkExpressionValueIsNotNull(imageStatus, "imageStatus");
                        drarorex.library.utils.animation.ExtensionsKt.show2(imageStatus);
                        TextView imageStatus1 = this.imageStatusText;
                        Intrinsics.checkExpressionValueIsNotNull(imageStatus1, "imageStatus");
                        imageStatus1.setText("Selecting");
                        this.imageStatusText.setBackgroundColor(color);
                    } else {
                        TextView textStatus = this.statusText;
                        Intrinsics.checkExpressionValueIsNotNull(textStatus, "textStatus");
                        textStatus.setText("Selecting");
                        TextView answerTv = this.answerText;
                        Intrinsics.checkExpressionValueIsNotNull(answerTv, "answerTv");
                        View itemView2 = this.itemView;
                        Intrinsics.checkExpressionValueIsNotNull(itemView2, "itemView");
                        answerTv.setTextColor(ExtensionsKt.getColorRes(itemView2.getContext(), R.color.white));
                    }
                    return;
                // Any other string breaks out to the reset.
                default:
                    break;
            }
        }
        // No known state: reset the card to its neutral look
        CardView card = this.answerCard;
        View itemView1 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView1, "itemView");
        // Reset look: white card, white badge text on grey_solid, and black_69 answer text.
        card.setCardBackgroundColor(ExtensionsKt.getColorRes(itemView1.getContext(), R.color.white));
        TextViewPlus optionText = this.optionText;
        View itemView3 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView3, "itemView");
        optionText.setTextColor(ExtensionsKt.getColorRes(itemView3.getContext(), R.color.white));
        this.optionText.setBackgroundResource(R.drawable.grey_solid);
        TextView answerTv = this.answerText;
        Intrinsics.checkExpressionValueIsNotNull(answerTv, "answerTv");
        View itemView4 = this.itemView;
        Intrinsics.checkExpressionValueIsNotNull(itemView4, "itemView");
        answerTv.setTextColor(ExtensionsKt.getColorRes(itemView4.getContext(), R.color.black_69));
        // Hidden even for image choices, so a neutral image choice keeps only the image and the
        // badge visible after setStatusMode.
        TextView imageStatus = this.imageStatusText;
        Intrinsics.checkExpressionValueIsNotNull(imageStatus, "imageStatus");
        drarorex.library.utils.animation.ExtensionsKt.hide(imageStatus);
    }

    /**
     * Each branch calls hide or show2 on the same five views, so no visibility left from an
     * earlier bind of this recycled holder carries over.
     */
    private final void setStatusMode(boolean showImageStatus) {
        Patch patch = EvdezoCrashReporter.getPatch(ChoiceViewHolder.class, "a", boolean.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{new Boolean(showImageStatus)}).toPatchJoinPoint());
            return;
        }
        // Image mode shows the image, the badge and the image status, and hides the text status
        // and the answer text.
        if(showImageStatus) {
            TextView textStatus = this.statusText;
            Intrinsics.checkExpressionValueIsNotNull(textStatus, "textStatus");
            drarorex.library.utils.animation.ExtensionsKt.hide(textStatus);
            TextView answerTv = this.answerText;
            Intrinsics.checkExpressionValueIsNotNull(answerTv, "answerTv");
            drarorex.library.utils.animation.ExtensionsKt.hide(answerTv);
            TextView imageStatus = this.imageStatusText;
            Intrinsics.checkExpressionValueIsNotNull(imageStatus, "imageStatus");
            drarorex.library.utils.animation.ExtensionsKt.show2(imageStatus);
            ImageView image = this.optionImage;
            Intrinsics.checkExpressionValueIsNotNull(image, "image");
            drarorex.library.utils.animation.ExtensionsKt.show2(image);
            TextViewPlus imageOption = this.optionText;
            Intrinsics.checkExpressionValueIsNotNull(imageOption, "imageOption");
            drarorex.library.utils.animation.ExtensionsKt.show2(imageOption);
        } else {
            // Text mode is the mirror image, so the badge is hidden as well.
            TextView textStatus = this.statusText;
            Intrinsics.checkExpressionValueIsNotNull(textStatus, "textStatus");
            ExtensionsKt.show2(textStatus);
            TextView answerTv = this.answerText;
            Intrinsics.checkExpressionValueIsNotNull(answerTv, "answerTv");
            ExtensionsKt.show2(answerTv);
            TextView imageStatus = this.imageStatusText;
            Intrinsics.checkExpressionValueIsNotNull(imageStatus, "imageStatus");
            ExtensionsKt.hide(imageStatus);
            ImageView image = this.optionImage;
            Intrinsics.checkExpressionValueIsNotNull(image, "image");
            ExtensionsKt.hide(image);
            TextViewPlus imageOption = this.optionText;
            Intrinsics.checkExpressionValueIsNotNull(imageOption, "imageOption");
            ExtensionsKt.hide(imageOption);
        }
    }
}
