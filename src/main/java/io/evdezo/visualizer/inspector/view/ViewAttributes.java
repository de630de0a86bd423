/*
 * Captures, applies and restores basic View properties (id, visibility, alpha and background
 * color) and passes the remaining attributes to LayoutStyler and LayoutHandler. The background
 * color comes from a ColorDrawable, a PaintDrawable, or the hidden color of a RippleDrawable read
 * through reflection, and it falls back to 0 when none of these apply. Apply writes each replaced
 * value into a second object, and reset restores from a JSON object stored in the view's tag. The
 * Object-typed overrides cast to View and call the typed methods, and the tag-data hooks delegate
 * to ViewEventBinder.
 */
package io.evdezo.visualizer.inspector.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.PaintDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.view.View;

import io.evdezo.ast.json.EvdezoJsonObject;
import io.evdezo.visualizer.util.IdValidator;
import io.evdezo.visualizer.inspector.element.ViewInspector;
import io.evdezo.visualizer.inspector.attribute.SupportedTypes;
import io.evdezo.visualizer.inspector.attribute.ViewUtils;
import io.evdezo.visualizer.inspector.attribute.layout.LayoutHandler;
import io.evdezo.visualizer.inspector.patches.ViewEventBinder;

import java.lang.reflect.Field;

public final class ViewAttributes extends ViewInspector {

    private final SupportedTypes viewHelper;

    public ViewAttributes() {
        this(new SupportedTypes());
    }

    public ViewAttributes(SupportedTypes viewHelper) {
        this.viewHelper = viewHelper;
    }

    /**
     * Returns whatever getViewName gives, including null when the view has no name.
     */
    public String getViewId(View view) {
        String string = ViewUtils.getViewName(view);
        if (string != null) {
            return string;
        }
        return null;
    }

    protected void collectViewAttributes(View view, EvdezoJsonObject jsonObject) {
        String string = ViewUtils.getViewName(view);
        if (string != null) {
            ViewUtils.putValue(jsonObject, "id", string);
        }
        // A visibility is written only when visibilityToString recognizes the value; otherwise the
        // key is left out.
        if ((string = ViewUtils.visibilityToString(view.getVisibility())) != null) {
            ViewUtils.putValue(jsonObject, "visibility", string);
        }
        // Full opacity is the default and is left out: an alpha of 0.5 is written, an alpha of 1.0
        // is not.
        float f = view.getAlpha();
        if (f < 1.0f) {
            ViewUtils.putValue(jsonObject, "alpha", Float.valueOf(f));
        }
        // n stays 0 when the background is null, because instanceof is false for null, and also
        // for any drawable type not handled below; backgroundColor is still written in that case.
        int n = 0;
        Drawable drawable = view.getBackground();
        if (drawable instanceof ColorDrawable) {
            n = ((ColorDrawable) drawable).getColor();
        } else if (drawable instanceof PaintDrawable) {
            Paint paint = ((PaintDrawable) drawable).getPaint();
            if (paint != null) {
                n = paint.getColor();
            }
        } else {
            try {
                // Any other failure, such as a null constant state or a null field value, is
                // caught by the outer catch, so the read never throws and n stays 0.
                if (drawable instanceof RippleDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    // the ripple color is only reachable through a hidden field of the constant state
                    Drawable.ConstantState constantState = ((RippleDrawable) drawable).getConstantState();
                    try {
                        Field field = constantState.getClass().getDeclaredField("mColor");
                        field.setAccessible(true);
                        n = ((ColorStateList) field.get(constantState)).getDefaultColor();
                    } catch (NoSuchFieldException | IllegalAccessException exception) {
                    }
                }
            } catch (Exception | Error throwable) {
            }
        }

        // LayoutStyler and LayoutHandler add their own keys to the same object after the ones
        // written here.
        ViewUtils.putValue(jsonObject, "backgroundColor", IdValidator.toColorString(n));
        LayoutStyler.dumpAttributes(view, jsonObject);
        LayoutHandler.readLayout(view, jsonObject);
    }

    protected void applyViewAttributes(View view, EvdezoJsonObject jsonObject, EvdezoJsonObject jsonObject2, String string) {
        if (jsonObject == null) {
            return;
        }
        // A visibility string that isValidity rejects is skipped completely, so nothing is
        // recorded in the second object for it either.
        if (jsonObject.has("visibility") && ViewUtils.isVisibility(jsonObject.optString("visibility"))) {
            ViewUtils.putValue(jsonObject2, "visibility", ViewUtils.visibilityToString(view.getVisibility()));
            view.setVisibility(ViewUtils.parseVisibility(jsonObject.optString("visibility")));
        }
        if (jsonObject.has("alpha")) {
            ViewUtils.putValue(jsonObject2, "alpha", Float.valueOf(view.getAlpha()));
            view.setAlpha((float) jsonObject.optDouble("alpha"));
        }
        // This uses the same color lookup as collectViewAttributes, so the recorded value has the
        // same format as a captured one.
        if (jsonObject.has("backgroundColor")) {
            int n = 0;
            Drawable drawable;
            try {
                drawable = view.getBackground();
                if (drawable instanceof ColorDrawable) {
                    n = ((ColorDrawable) drawable).getColor();
                } else if (drawable instanceof PaintDrawable) {
                    Paint paint = ((PaintDrawable) drawable).getPaint();
                    if (paint != null) {
                        n = paint.getColor();
                    }
                } else {
                    try {
                        if (drawable instanceof RippleDrawable && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            Drawable.ConstantState constantState = ((RippleDrawable) drawable).getConstantState();
                            try {
                                Field field = constantState.getClass().getDeclaredField("mColor");
                                field.setAccessible(true);
                                n = ((ColorStateList) field.get(constantState)).getDefaultColor();
                            } catch (NoSuchFieldException | IllegalAccessException exception) {
                            }
                        }
                    } catch (Exception | Error throwable) {
                    }
                }
                // The old color is recorded before parseColor runs, so a malformed new color still
                // leaves an entry in the second object, while the IllegalArgumentException is
                // swallowed and the background is left unchanged.
                ViewUtils.putValue(jsonObject2, "backgroundColor", IdValidator.toColorString(n));
                view.setBackgroundColor(Color.parseColor(jsonObject.optString("backgroundColor")));
            } catch (IllegalArgumentException illegalArgumentException) {}
        }
        LayoutStyler.applyAttributes(view, jsonObject, jsonObject2);
        LayoutHandler.applyLayout(view, jsonObject, jsonObject2);
    }

    protected String describeView(View view) {
        return LayoutHandler.getViewClassName(view);
    }

    protected void collectTagData(View view, EvdezoJsonObject jsonObject) {
        ViewEventBinder.bindView(jsonObject, view);
    }

    protected void clearTagData(View view) {
        ViewEventBinder.unbindView(view);
    }

    protected void resetViewAttributes(View view, EvdezoJsonObject jsonObject) {
        EvdezoJsonObject jsonObject2;
        EvdezoJsonObject tag;
        if (jsonObject == null) {
            return;
        }
        // Nothing is restored unless the request contains a "reset" object and the view carries a
        // JSON tag under the fixed key. Each key must appear in both the reset list and the tag.
        if (jsonObject.has("reset") && (jsonObject2 = jsonObject.optJsonObject("reset")) != null && (tag = (EvdezoJsonObject) view.getTag(1073741864)) != null) {
            // The saved visibility is checked again before it is parsed, so an unrecognized stored
            // value is ignored.
            if (jsonObject2.has("visibility") && tag.has("visibility") && ViewUtils.isVisibility(tag.optString("visibility"))) {
                view.setVisibility(ViewUtils.parseVisibility(tag.optString("visibility")));
            }
            if (jsonObject2.has("alpha") && tag.has("alpha")) {
                view.setAlpha((float) tag.optDouble("alpha"));
            }
            if (jsonObject2.has("backgroundColor") && tag.has("backgroundColor")) {
                try {
                    view.setBackgroundColor(Color.parseColor(tag.optString("backgroundColor")));
                } catch (IllegalArgumentException illegalArgumentException) {
                }
            }
            // Both delegates receive the original request object, not the tag, and are reached
            // only when the reset conditions above hold.
            LayoutStyler.resetAttributes(view, jsonObject);
            LayoutHandler.resetLayout(view, jsonObject);
        }
    }

    @Override
    protected String getViewClassName() {
        return View.class.getName();
    }

    @Override
    protected void applyState(Object object, EvdezoJsonObject jsonObject, EvdezoJsonObject jsonObject2, String string) {
        View view = (View) object;
        applyViewAttributes(view, jsonObject, jsonObject2, string);
    }

    @Override
    protected void captureState(Object object, EvdezoJsonObject jsonObject) {
        View view = (View) object;
        collectViewAttributes(view, jsonObject);
    }

    @Override
    protected void collectTagData(Object object, EvdezoJsonObject jsonObject) {
        View view = (View) object;
        collectTagData(view, jsonObject);
    }

    @Override
    public String getViewId(Object object) {
        View view = (View) object;
        return getViewId(view);
    }

    @Override
    protected void resetState(Object object, EvdezoJsonObject jsonObject) {
        View view = (View) object;
        resetViewAttributes(view, jsonObject);
    }

    @Override
    protected String describeView(Object object) {
        View view = (View) object;
        return describeView(view);
    }

    @Override
    protected void clearTagData(Object object) {
        View view = (View) object;
        clearTagData(view);
    }
}
