/*
 * Binds one SubjectData2 to a row. It tints a rounded background with a color looked up by the
 * icon identifier, loads an SVG from a URL built from that identifier together with AppUtils'
 * default subject icon, sets the name text, and attaches a click handler that passes the bound
 * item to the shared callback. The background drawable is built once per holder, and each bind
 * changes only its paint color. setItem, the base-class entry point, routes to bind unless a patch
 * intervenes.
 */
package ixvirio.togyah.app.v3.subject.ui;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.os.Build;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.common.utils.Utils;
import ixvirio.togyah.app.v3.data.model.subject.SubjectData2;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.concurrent.TimeUnit;

import drarorex.library.ui.base.BaseViewHolder;
import drarorex.library.utils.AppUtils;
import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.SubjectColors;
import drarorex.library.utils.animation.ExtensionsKt;

@EvdezoInclude
public final class SubjectViewHolder extends BaseViewHolder {
    private final IconUrls remoteIconProvider;
    private final ImageLoader glideDelegate;
    private final kotlin.jvm.functions.Function1<SubjectData2, Unit> clickListener;
    /**
     * One ShapeDrawable per holder, set as the row background in the constructor. Recycled rows
     * keep this shape and only get recolored.
     */
    private final ShapeDrawable backgroundDrawable;

    @Override
    public void setItem(Object data) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a", Object.class);
        // With a patch whose callSuper() is true, the base setItem runs instead of bind. With no
        // patch, data must be a SubjectData2 or the cast throws.
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                        .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                        .setTarget(this).setArguments(new Object[]{data}).toPatchJoinPoint());
            } else {
                super.setItem(data);
            }
        } else {
            this.bind((SubjectData2) data);
        }
    }

    public SubjectViewHolder(View itemView,
                             IconUrls remoteIconProvider,
                             ImageLoader glideDelegate,
                             kotlin.jvm.functions.Function1<? super SubjectData2, Unit> clickListener) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
        Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
        Intrinsics.checkParameterIsNotNull(clickListener, "clickListener");
        this.remoteIconProvider = remoteIconProvider;
        this.glideDelegate = glideDelegate;
        this.clickListener = (kotlin.jvm.functions.Function1<SubjectData2, Unit>) clickListener;
        this.backgroundDrawable = new ShapeDrawable();
        // Radius in pixels. The eight values are x/y pairs for the four corners, so every corner
        // is 8 dp, and the null inset and inner radii give a solid filled shape.
        float r = Utils.dpToPx(itemView.getContext(), 8);
        Float[] outerR = {r, r, r, r, r, r, r, r};
        // RoundRectShape needs a primitive float array, so the boxed Float array is converted
        // first.
        this.backgroundDrawable.setShape((Shape) (new RoundRectShape(ArraysKt.toFloatArray(outerR), null, null)));
        itemView.setBackground((Drawable) this.backgroundDrawable);
        // Outline clipping exists only from Lollipop on. It clips child views such as the icon to
        // the outline of the rounded background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            itemView.setClipToOutline(true);
        }
    }

    /**
     * Returns the stored callback unless a patch supplies another. The click handler calls this at
     * click time instead of reading the field.
     */
    public final kotlin.jvm.functions.Function1<SubjectData2, Unit> getSubjectClickListener() {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a", (Class[]) null);
        return (kotlin.jvm.functions.Function1) (patch != null && !patch.callSuper()
                ? (kotlin.jvm.functions.Function1) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                .setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch())
                .setTarget(this).setArguments(new Object[0]).toPatchJoinPoint())
                : this.clickListener);
    }

    public void bind(SubjectData2 data) {
        Patch patch = EvdezoCrashReporter.getPatch(SubjectViewHolder.class, "a",
                SubjectData2.class);
        if (patch != null && !patch.callSuper()) {
            patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                    .setMethod(patch.getMethodForPatch()).setTarget(this)
                    .setArguments(new Object[]{data}).toPatchJoinPoint());
        } else {
            Intrinsics.checkParameterIsNotNull(data, "data");
            // Only the paint color changes per bind, and the lookup uses the icon identifier, not
            // the slug. Color.parseColor throws IllegalArgumentException on a string it cannot
            // parse.
            Paint paint = this.backgroundDrawable.getPaint();
            Intrinsics.checkExpressionValueIsNotNull(paint, "bgShapeDrawable.paint");
            paint.setColor(Color.parseColor(SubjectColors.INSTANCE.colorForSlug(data.getIconIdentifier())));
            ImageLoader loader = this.glideDelegate;
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // The icon URL comes from remoteIconProvider, keyed by the same icon identifier.
            loader.loadSvg((AppCompatImageView) view.findViewById(R.id.iv_subject_item_home),
                    this.remoteIconProvider.getSubjectIconSvgUrl(data.getIconIdentifier()),
                    AppUtils.getDefaultSubjectIcon());
            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextViewPlus tv_subject = (TextViewPlus) view.findViewById(R.id.tv_subject_item_home);
            Intrinsics.checkExpressionValueIsNotNull(tv_subject, "itemView.tv_subject_item_home");
            tv_subject.setText((CharSequence) data.getName());
            view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            // A new handler is created on every bind and captures that bind's data, so a recycled
            // row reports the item it currently shows.
            @EvdezoInclude
            final class SubjectClickHandler extends Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object value) {
                    Patch patch = EvdezoCrashReporter.getPatch(SubjectClickHandler.class,
                            "b", Object.class);
                    if (patch != null && !patch.callSuper()) {
                        return (Object) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder()
                                .setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                .setArguments(new Object[]{value}).toPatchJoinPoint());
                    } else {
                        this.onClick((View) value);
                        return Unit.INSTANCE;
                    }
                }

                public final void onClick(View it) {
                    Patch patch = EvdezoCrashReporter.getPatch(SubjectClickHandler.class,
                            "a", View.class);
                    if (patch != null && !patch.callSuper()) {
                        patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                                .setMethod(patch.getMethodForPatch()).setTarget(this)
                                .setArguments(new Object[]{it}).toPatchJoinPoint());
                    } else {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        // Because the callback is fetched when the click happens, a patched
                        // getSubjectClickListener also applies to handlers that were attached
                        // earlier.
                        SubjectViewHolder.this.getSubjectClickListener().invoke(data);
                    }
                }

                SubjectClickHandler() {
                    // Arity 1 matches the single-argument Function1 interface.
                    super(1);
                }
            }

            // The handler is attached to the whole row through setRxThrottleClickListener with a
            // 2000 millisecond window.
            ExtensionsKt.setRxThrottleClickListener(view, 2000L,
                    TimeUnit.MILLISECONDS, (kotlin.jvm.functions.Function1) (new SubjectClickHandler()));
        }
    }
}
