/*
 * Base Android activity that installs a shared layout holding a header, a footer, a content
 * wrapper, a loading view and an inline error view, and lets subclasses swap content and switch
 * between loading, error, no-internet and uniform-error states. onCreate sets the layout through
 * q() and then runs initContentViews(), which fills the view fields that the other methods read,
 * so those methods need that lookup to have run. Full-screen error screens are inflated into
 * contentWrapper and attached on top of its current children, and the newest one is kept in a
 * field so the next call can remove it. Every method first checks for a patch before running its
 * own body.
 */
package ixvirio.togyah.app.common.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.widget.ObservableScrollView;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

/**
 * Every method first asks EvdezoCrashReporter for a patch keyed by this class, the method name and
 * its parameter types. Overloads of a, b and c are told apart only by those types. Renaming a
 * method or changing its parameters changes the key, so a patch registered under the old key no
 * longer applies. Each body is written twice, once per branch, so an edit must be made in both.
 */
@EvdezoInclude
public class LoadingErrorActivity extends BaseActivity {

    protected RelativeLayout headerView;
    protected RelativeLayout footerView;
    /**
     * The one container that replaceContent empties and that b(View) and c(View) add to, so it
     * sits under every content and error screen.
     */
    protected FrameLayout contentWrapper;
    protected View loadingView;
    /**
     * Held per instance, so each activity keeps the view found by its own initContentViews() call.
     */
    protected View progressView;
    protected Button errorButton;
    protected View errorView;
    protected TextView errorTextView;
    protected ScrollView scrollView;
    protected LinearLayout scrollContentLayout;
    /**
     * Stays null until showNoInternet runs, and afterwards holds only the newest no-internet
     * screen.
     */
    protected View noInternetView;
    /**
     * Stays null until showUniformError runs, and afterwards holds only the newest uniform error
     * screen.
     */
    protected View uniformErrorView;


    /**
     * q() must come before initContentViews() because findViewById returns null for ids that are
     * not in the current content view, which would leave every field null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A Evdezo patch registered under the method's name may replace the body
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "onCreate", Bundle.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{savedInstanceState}).toPatchJoinPoint());
                return;
            }
            // In this branch the original body runs as well, so q() and p() are called.
            super.onCreate(savedInstanceState);
            q();
            initContentViews();
        } else {
            // Same order as the patched branch, because the lookups need the layout that q() sets.
            super.onCreate(savedInstanceState);
            q();
            initContentViews();
        }
    }

    /**
     * Patch key is "q" with no parameters. A subclass that overrides this with another layout must
     * still provide the ids that initContentViews() looks up, or later calls dereference null
     * fields.
     */
    protected void q() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "q", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            setContentView(R.layout.a_base_legacy);
        } else {
            setContentView(R.layout.a_base_legacy);
        }
    }

    /**
     * Patch key is "p". Only the eight fields from the base layout are set here; scrollView,
     * scrollContentLayout, noInternetView and uniformErrorView are filled by their own methods. A
     * cast throws ClassCastException if the layout uses another view type for one of these ids.
     */
    protected void initContentViews() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "p", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            headerView = (RelativeLayout) findViewById(R.id.header_view);
            footerView = (RelativeLayout) findViewById(R.id.footer_view);
            contentWrapper = (FrameLayout) findViewById(R.id.content_view_wrapper);
            loadingView = findViewById(R.id.loading_view);
            progressView = findViewById(R.id.progress_view);
            errorView = findViewById(R.id.error_view);
            errorTextView = (TextView) findViewById(R.id.error_view_text);
            errorButton = (Button) findViewById(R.id.error_view_btn);
        } else {
            headerView = (RelativeLayout) findViewById(R.id.header_view);
            footerView = (RelativeLayout) findViewById(R.id.footer_view);
            contentWrapper = (FrameLayout) findViewById(R.id.content_view_wrapper);
            loadingView = findViewById(R.id.loading_view);
            progressView = findViewById(R.id.progress_view);
            errorView = findViewById(R.id.error_view);
            errorTextView = (TextView) findViewById(R.id.error_view_text);
            errorButton = (Button) findViewById(R.id.error_view_btn);
        }
    }

    /**
     * Patch key is "a" with a View. removeAllViews also detaches any no-internet or uniform error
     * screen that b or c attached, while their fields keep pointing at the detached views.
     */
    protected void replaceContent(View contentView) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "a", View.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{contentView}).toPatchJoinPoint());
                return;
            }
            contentWrapper.removeAllViews();
            // addView throws if contentView already has a parent, so a view taken from another
            // hierarchy must be detached first.
            contentWrapper.addView(contentView);
        } else {
            contentWrapper.removeAllViews();
            contentWrapper.addView(contentView);
        }
    }


    /**
     * Patch key is "r". Subclasses are expected to add their rows to scrollContentLayout, which is
     * the scroll view's only child, since a ScrollView accepts a single child.
     */
    protected void createScrollView() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "r", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // Needs contentWrapper, so initContentViews() must have run first. With fillViewport,
            // content shorter than the screen is stretched to the viewport height.
            scrollView = new ObservableScrollView(getAppContext());
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.setFillViewport(true);
            scrollContentLayout = new LinearLayout(getAppContext());
            scrollContentLayout.setOrientation(LinearLayout.VERTICAL);
            // Height is WRAP_CONTENT so the column grows with its rows and the scroll view can
            // scroll it. fillViewport only stretches it when it is shorter than the screen.
            scrollContentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollView.addView(scrollContentLayout);
            replaceContent(scrollView);
        } else {
            scrollView = new ObservableScrollView(getAppContext());
            scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
            scrollView.setFillViewport(true);
            scrollContentLayout = new LinearLayout(getAppContext());
            scrollContentLayout.setOrientation(LinearLayout.VERTICAL);
            scrollContentLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            scrollView.addView(scrollContentLayout);
            replaceContent(scrollView);
        }
    }

    /**
     * Patch key is "s". Hiding the error first means that going from error to loading never leaves
     * both views visible.
     */
    protected void showLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "s", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            hideError();
            loadingView.setVisibility(View.VISIBLE);
        } else {
            hideError();
            loadingView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Patch key is "t". GONE removes the loading view from layout, so it takes up no space while
     * hidden.
     */
    protected void hideLoading() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "t", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            loadingView.setVisibility(View.GONE);
        } else {
            loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Patch key is "a" with String, OnClickListener and String. For example, showError(null, null,
     * null) shows the short placeholder text with no button, and showError("Timeout", l, null)
     * shows "Timeout" with a visible button that uses the placeholder button text and calls l.
     */
    protected void showError(String errorText, View.OnClickListener onErrorViewClickedListener, String buttonText) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "a", String.class, View.OnClickListener.class, String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{errorText, onErrorViewClickedListener, buttonText}).toPatchJoinPoint());
                return;
            }
            if (errorText == null) {
                errorText = getResources().getString(R.string.placeholder_errorView_text_short);
            }
            errorTextView.setText(errorText);
            // The button text and listener are only set when there is a listener, so buttonText is
            // ignored when the listener is null.
            if (onErrorViewClickedListener != null) {
                if (buttonText == null) {
                    buttonText = getResources().getString(R.string.placeholder_errorView_btnText);
                }
                errorButton.setText(buttonText);
                errorButton.setOnClickListener(onErrorViewClickedListener);
                errorButton.setVisibility(View.VISIBLE);
            } else {
                errorButton.setVisibility(View.GONE);
            }
            // Hiding loading here keeps the two states apart in the other direction as well,
            // matching showLoading.
            hideLoading();
            errorView.setVisibility(View.VISIBLE);
        } else {
            if (errorText == null) {
                errorText = getResources().getString(R.string.placeholder_errorView_text_short);
            }
            errorTextView.setText(errorText);
            if (onErrorViewClickedListener != null) {
                if (buttonText == null) {
                    buttonText = getResources().getString(R.string.placeholder_errorView_btnText);
                }
                errorButton.setText(buttonText);
                errorButton.setOnClickListener(onErrorViewClickedListener);
                errorButton.setVisibility(View.VISIBLE);
            } else {
                errorButton.setVisibility(View.GONE);
            }
            hideLoading();
            errorView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Patch key is "v". This only affects the inline error view, not the full-screen no-internet
     * or uniform error screens.
     */
    protected void hideError() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "v", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            errorView.setVisibility(View.GONE);
        } else {
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Patch key is "a" with an OnClickListener. The listener goes on refresh_view, so a tap
     * anywhere in that area, not only on the image, triggers the retry.
     */
    public void showNoInternet(View.OnClickListener listener) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "a", View.OnClickListener.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{listener}).toPatchJoinPoint());
                return;
            }
            // Inflating with attachToRoot false takes layout params from contentWrapper without
            // attaching the view; b(View) attaches it. Each call removes the previous screen
            // before inflating and adding a new one, and noInternetView keeps only the newest.
            if (noInternetView != null) {
                contentWrapper.removeView(noInternetView);
            }
            noInternetView = getLayoutInflater().inflate(R.layout.error_no_internet_connection, contentWrapper, false);
            ImageView no_network_found = (ImageView) noInternetView.findViewById(R.id.error_screen_no_internet);
            RelativeLayout refreshView = (RelativeLayout) noInternetView.findViewById(R.id.refresh_view);
            refreshView.setOnClickListener(listener);
            // Glide loads the drawable resource id into the image view, and the request is tied to
            // the application context rather than to this activity.
            Glide.with(getAppContext()).load(Integer.valueOf(R.drawable.no_network_found)).into(no_network_found);
            b(noInternetView);
        } else {
            if (noInternetView != null) {
                contentWrapper.removeView(noInternetView);
            }
            noInternetView = getLayoutInflater().inflate(R.layout.error_no_internet_connection, contentWrapper, false);
            ImageView no_network_found = (ImageView) noInternetView.findViewById(R.id.error_screen_no_internet);
            RelativeLayout refreshView = (RelativeLayout) noInternetView.findViewById(R.id.refresh_view);
            refreshView.setOnClickListener(listener);
            Glide.with(getAppContext()).load(Integer.valueOf(R.drawable.no_network_found)).into(no_network_found);
            b(noInternetView);
        }
    }

    /**
     * Patch key is "b" with a View. The view is appended last, so it is drawn above
     * contentWrapper's earlier children, which is what lets an error screen cover the content.
     */
    protected void b(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "b", View.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
            }
            contentWrapper.addView(view);
        } else {
            contentWrapper.addView(view);
        }
    }

    /**
     * Patch key is "w". The screen stays attached while hidden, and it is removed only by the next
     * showNoInternet or replaceContent call.
     */
    public void hideNoInternet() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "w", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // Needs showNoInternet to have run first, since noInternetView is null until then.
            // Only the newest screen is hidden. INVISIBLE still takes part in layout and drawing
            // order, while GONE would not.
            noInternetView.setVisibility(View.INVISIBLE);
        } else {
            noInternetView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Patch key is "b" with an OnClickListener. The uniform layout must also define
     * error_screen_no_internet and refresh_view, because the same ids are looked up here and then
     * dereferenced.
     */
    public void showUniformError(View.OnClickListener onClickListener) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "b", View.OnClickListener.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{onClickListener}).toPatchJoinPoint());
                return;
            }
            // Same flow as showNoInternet, but with the uniform error layout and a different
            // drawable. Each call removes the previous screen before adding a new one.
            if (uniformErrorView != null) {
                contentWrapper.removeView(uniformErrorView);
            }
            uniformErrorView = getLayoutInflater().inflate(R.layout.uniform_error_screen, contentWrapper, false);
            ImageView no_network_found = (ImageView) uniformErrorView.findViewById(R.id.error_screen_no_internet);
            RelativeLayout refreshView = (RelativeLayout) uniformErrorView.findViewById(R.id.refresh_view);
            refreshView.setOnClickListener(onClickListener);
            Glide.with(getAppContext()).load(Integer.valueOf(R.drawable.something_went_wrong)).into(no_network_found);
            c(uniformErrorView);
        } else {
            if (uniformErrorView != null) {
                contentWrapper.removeView(uniformErrorView);
            }
            uniformErrorView = getLayoutInflater().inflate(R.layout.uniform_error_screen, contentWrapper, false);
            ImageView no_network_found = (ImageView) uniformErrorView.findViewById(R.id.error_screen_no_internet);
            RelativeLayout refreshView = (RelativeLayout) uniformErrorView.findViewById(R.id.refresh_view);
            refreshView.setOnClickListener(onClickListener);
            Glide.with(getAppContext()).load(Integer.valueOf(R.drawable.something_went_wrong)).into(no_network_found);
            c(uniformErrorView);
        }
    }

    /**
     * Patch key is "c" with a View. Like b(View), it appends the view last so that it covers
     * earlier children.
     */
    protected void c(View view) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "c", View.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{view}).toPatchJoinPoint());
                return;
            }
            contentWrapper.addView(view);
        } else {
            contentWrapper.addView(view);
        }
    }

    /**
     * Patch key is "x". Like hideNoInternet, it leaves the view attached, so later content added
     * by b or c still draws above it.
     */
    public void hideUniformError() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "x", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
                return;
            }
            // Needs showUniformError to have run first, since uniformErrorView is null until
            // then.
            uniformErrorView.setVisibility(View.INVISIBLE);
        } else {
            uniformErrorView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Patch key is "b" with a String. This relies on getSupportActionBar() returning a bar, since
     * the result is used without a null check.
     */
    public void b(String heading) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "b", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{heading}).toPatchJoinPoint());
                return;
            }
            getSupportActionBar().setTitle(heading);
        } else {
            getSupportActionBar().setTitle(heading);
        }
    }

    /**
     * Patch key is "c" with a String. getSupportBar() runs before b(title) and its return value is
     * discarded, so only the call itself matters for the title to be set.
     */
    protected void setScreenTitle(String title) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "c", String.class);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{title}).toPatchJoinPoint());
                return;
            }
            getSupportBar();
            b(title);
        } else {
            getSupportBar();
            b(title);
        }
    }

    /**
     * Patch key is "a" with Integer.TYPE, so the key is told apart from one built with
     * Integer.class. The argument is a color resource id that gets resolved through
     * getResources(), not a packed color value.
     */
    @TargetApi(21)
    protected void setStatusBarColor2(int colorResId) {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "a", Integer.TYPE);
        if (patch != null) {
            if (!patch.callSuper()) {
                patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{colorResId}).toPatchJoinPoint());
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getWindow().setStatusBarColor(getResources().getColor(colorResId));
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(getResources().getColor(colorResId));
        }
    }

    /**
     * Patch key is "d". Unless a patch replaces the body, the page name is always an empty string,
     * and a replacing patch's result is cast to String.
     */
    @Override
    protected String getPageName() {
        Patch patch = EvdezoCrashReporter.getPatch(LoadingErrorActivity.class, "d", null);
        if (patch != null) {
            if (!patch.callSuper()) {
                return (String) patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch()).setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
            }
            return "";
        }
        return "";
    }
}
