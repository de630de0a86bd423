/*
 * Wraps an inflated search row (text field, icon and progress wheel) and turns user input into two
 * string streams: every edit goes to the text-change subject, and a submit from the keyboard, or
 * from the icon in SEARCH state, goes to the search-click subject. The state field decides what an
 * icon tap does: SEARCH submits the text, while CLEAR empties the field and switches back to
 * SEARCH. setState keeps the icon drawable in step with that state. showLoading and hideLoading
 * swap the icon for the loader and back, and hideLoading restores the icon only when there is
 * text. The view fields must be bound by the inflation step in the constructor before any listener
 * or loading call touches them.
 */
package ixvirio.togyah.app.drarorexSearch.ui.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;

import io.reactivex.functions.Consumer;
import io.reactivex.subjects.PublishSubject;
import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.Conversions;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint.PatchJoinPointBuilder;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

/**
 * Search box with an icon that either submits the text or clears it, depending on state, and a
 * loader that takes the icon's place while busy. Every method first asks EvdezoCrashReporter for a
 * patch; when one exists and callSuper() is false, the patch runs instead of the body and its
 * result is returned.
 */
@EvdezoInclude
public final class CancellableEditTextLayout
  extends LinearLayout
{
  /**
   * Created lazily by a(int) and maps view ids to the views found for them. A null lookup result
   * is stored too, but it reads back as a miss, so that id is searched again on the next call.
   */
  private HashMap _$_findViewCache;
  /**
   * Assigned by ButterKnife when the constructor binds the inflated layout, and public because the
   * binding class writes it directly. It is null before binding and after unbind.
   */
  @BindView(R.id.et_search)
  public AppCompatEditText editText;
  @BindView(R.id.iv_icon_search)
  public AppCompatImageView searchIcon;
  /**
   * Emits the current text on submit, from the keyboard search or done action or from an icon tap
   * in SEARCH state. As a PublishSubject it reaches only observers subscribed at emission time and
   * replays nothing.
   */
  private final PublishSubject<String> searchClickSubject;
  /**
   * Picks the icon tap behaviour; change it through setState so the drawable follows.
   */
  private SearchState state;
  /**
   * Emits the whole text after every edit, including the empty string when a CLEAR tap empties the
   * field.
   */
  private final PublishSubject<String> textChangeSubject;
  
  public CancellableEditTextLayout(Context paramContext)
  {
    this(paramContext, null, 0);
  }
  
  public CancellableEditTextLayout(Context paramContext, AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }
  
  /**
   * Inflation runs before the subjects are created, but the listeners it installs read the
   * subjects through getters only when events fire, so by then they see the assigned subjects. The
   * state is assigned directly rather than through setState, so the icon keeps the drawable it was
   * inflated with until setState is first called.
   */
  public CancellableEditTextLayout(Context paramContext, AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    a(paramContext);
    PublishSubject<String> localTextChangeSubject = PublishSubject.create();
    this.textChangeSubject = localTextChangeSubject;
    PublishSubject<String> localSearchClickSubject = PublishSubject.create();
    this.searchClickSubject = localSearchClickSubject;
    this.state = SearchState.SEARCH;
  }
  
  /**
   * Inflates and wires the row; it is called once, from the constructor.
   */
  private final void a(Context paramContext)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "a", new Class[] { Context.class });
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramContext }).toPatchJoinPoint());
      return;
    }
    // attachToRoot is false, so inflate returns the layout root itself, which is then bound and
    // added explicitly.
    View localView = LayoutInflater.from(paramContext).inflate(R.layout.search_edittext, (ViewGroup)this, false);
    // Binding must come before the listener setup below, because that setup dereferences editText
    // and searchIcon. The binding class requires both ids to exist in the inflated layout.
    ButterKnife.bind(this, localView);
    addView(localView);
    AppCompatEditText localEditText = this.editText;
    localEditText.addTextChangedListener((TextWatcher)new SearchTextWatcher());
    localEditText = this.editText;
    localEditText.setOnEditorActionListener((TextView.OnEditorActionListener)new SearchEditorActionListener());
    AppCompatImageView localSearchIcon = this.searchIcon;
    // Icon clicks are throttled to one per second
    RxView.clicks((View)localSearchIcon).throttleFirst(1L, TimeUnit.SECONDS).subscribe((Consumer)new SearchIconClickConsumer());
    localSearchIcon = this.searchIcon;
    // The icon and the loader both start hidden. The icon appears once text is typed (through
    // onTextChanged), and the loader shows only between showLoading and hideLoading.
    localSearchIcon.setVisibility(ViewGroup.INVISIBLE);
    ProgressWheel localProgressWheel = (ProgressWheel)a(R.id.loader_search_et);
    localProgressWheel.setVisibility(ViewGroup.INVISIBLE);
  }
  
  /**
   * Swaps the icon drawable to match the state: a search glyph for SEARCH and a close glyph for
   * CLEAR. It changes only the image, never the visibility.
   */
  private final void a(SearchState paramSearchState)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "a", new Class[] { SearchState.class });
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder()
          .setClassOfMethod(localPatch.getClassForPatch())
          .setMethod(localPatch.getMethodForPatch())
          .setTarget(this)
          .setArguments(new Object[] { paramSearchState })
          .toPatchJoinPoint());
      return;
    }
    switch (paramSearchState)
    {
    case SEARCH: 
      this.searchIcon.setImageResource(R.drawable.ic_drarorex_search_blue);
      break;
    case CLEAR: 
      this.searchIcon.setImageResource(R.drawable.ic_close);
      break;
    default: 
      break;
    }
  }
  
  // Looks up views by id, caching the results
  public View a(int paramInt)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "a", new Class[] { Integer.TYPE });
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (View)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { Integer.valueOf(paramInt) }).toPatchJoinPoint());
    }
    // The cache is keyed by the boxed id; for example, the loader id goes through findViewById
    // once and is served from the map after that.
    if (this._$_findViewCache == null) {
      this._$_findViewCache = new HashMap();
    }
    View localView = (View)this._$_findViewCache.get(Integer.valueOf(paramInt));
    if (localView == null)
    {
      // findViewById searches this layout and its descendants, so it reaches the loader inside the
      // inflated child.
      localView = findViewById(paramInt);
      this._$_findViewCache.put(Integer.valueOf(paramInt), localView);
    }
    return localView;
  }
  
  /**
   * Enters the busy state by hiding the icon and showing the loader; hideLoading() reverses it.
   */
  public final void showLoading()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "a", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    // INVISIBLE keeps the icon's space reserved, unlike the GONE that onTextChanged uses for empty
    // text.
    AppCompatImageView localAppCompatImageView = this.searchIcon;
    localAppCompatImageView.setVisibility(ViewGroup.INVISIBLE);
    ProgressWheel localProgressWheel = (ProgressWheel)a(R.id.loader_search_et);
    localProgressWheel.setVisibility(ViewGroup.VISIBLE);
    ((ProgressWheel)a(R.id.loader_search_et)).spin();
  }
  
  /**
   * Callers subscribe here to receive submitted text.
   */
  public final PublishSubject<String> getSearchClickSubject()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "getSearchClickSubject", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (PublishSubject)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.searchClickSubject;
  }
  
  /**
   * Changes only visibility; the state and the drawable are left untouched.
   */
  public final void hideLoading()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "b", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
      return;
    }
    Object localObject = (ProgressWheel)a(R.id.loader_search_et);
    ((ProgressWheel)localObject).setVisibility(ViewGroup.INVISIBLE);
    localObject = this.editText;
    localObject = ((AppCompatEditText)localObject).getText();
    // With empty text the icon stays hidden, matching what onTextChanged would show. For example,
    // text "ab" brings the icon back, while "" leaves it invisible.
    if ((localObject != null) && (((Editable)localObject).length() > 0))
    {
      AppCompatImageView localSearchIcon = this.searchIcon;
      localSearchIcon.setVisibility(ViewGroup.VISIBLE);
    }
  }
  
  public final PublishSubject<String> getTextChangeSubject()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "getTextChangeSubject", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (PublishSubject)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.textChangeSubject;
  }
  
  /**
   * The inner listeners use this to read and to clear the text.
   */
  public final AppCompatEditText getEditText()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "getEditText", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (AppCompatEditText)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.editText;
  }
  
  public final AppCompatImageView getSearchIcon()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "getSearchIcon", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (AppCompatImageView)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.searchIcon;
  }
  
  public final SearchState getState()
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "getState", (Class[]) null);
    if ((localPatch != null) && (!localPatch.callSuper())) {
      return (SearchState)localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[0]).toPatchJoinPoint());
    }
    return this.state;
  }
  
  /**
   * Replacing the field does not move the listeners, which stay attached to the view wired in
   * a(Context).
   */
  public final void setEditText(AppCompatEditText paramAppCompatEditText)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "setEditText", new Class[] { AppCompatEditText.class });
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramAppCompatEditText }).toPatchJoinPoint());
      return;
    }
    this.editText = paramAppCompatEditText;
  }
  
  public final void setSearchIcon(AppCompatImageView paramAppCompatImageView)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "setSearchIcon", new Class[] { AppCompatImageView.class });
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramAppCompatImageView }).toPatchJoinPoint());
      return;
    }
    this.searchIcon = paramAppCompatImageView;
  }
  
  /**
   * Stores the state first and then redraws the icon from the argument. The icon tap consumer
   * reads the stored value on its next click.
   */
  public final void setState(SearchState paramSearchState)
  {
    Patch localPatch = EvdezoCrashReporter.getPatch(CancellableEditTextLayout.class, "setState", new Class[] { SearchState.class });
    if ((localPatch != null) && (!localPatch.callSuper()))
    {
      localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramSearchState }).toPatchJoinPoint());
      return;
    }
    this.state = paramSearchState;
    a(paramSearchState);
  }
  
  /**
   * An inner, non-static class, so it can reach the enclosing layout's subjects and icon through
   * the public getters.
   */
  private final class SearchTextWatcher
    implements TextWatcher
  {
    public void afterTextChanged(Editable paramEditable)
    {
      Patch localPatch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "afterTextChanged", new Class[] { Editable.class });
      if ((localPatch != null) && (!localPatch.callSuper()))
      {
        localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramEditable }).toPatchJoinPoint());
        return;
      }
      // String.valueOf turns the Editable into its text; typing "a" then "b" emits "a" and then
      // "ab".
      CancellableEditTextLayout.this.getTextChangeSubject().onNext(String.valueOf(paramEditable));
    }
    
    /**
     * Does nothing beyond the patch check, so only a present patch can act before a change.
     */
    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
      Patch localPatch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "beforeTextChanged", new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE });
      if ((localPatch != null) && (!localPatch.callSuper())) {
        localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3) }).toPatchJoinPoint());
      }
    }
    
    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3)
    {
      Patch localPatch = EvdezoCrashReporter.getPatch(SearchTextWatcher.class, "onTextChanged", new Class[] { CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE });
      if ((localPatch != null) && (!localPatch.callSuper()))
      {
        localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramCharSequence, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), Integer.valueOf(paramInt3) }).toPatchJoinPoint());
        return;
      }
      // The icon is shown only while there is text
      if ((paramCharSequence != null) && (paramCharSequence.length() > 0)) {
        // 0 is View.VISIBLE and 8 is View.GONE, so an empty field removes the icon from the layout
        // rather than only hiding it.
        paramInt1 = 0;
      } else {
        paramInt1 = 8;
      }
      CancellableEditTextLayout.this.getSearchIcon().setVisibility(paramInt1);
    }
  }
  
  final class SearchEditorActionListener
    implements TextView.OnEditorActionListener
  {
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent)
    {
      Patch localPatch = EvdezoCrashReporter.getPatch(SearchEditorActionListener.class, "onEditorAction", new Class[] { TextView.class, Integer.TYPE, KeyEvent.class });
      if ((localPatch != null) && (!localPatch.callSuper())) {
        return Conversions.booleanValue(localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramTextView, Integer.valueOf(paramInt), paramKeyEvent }).toPatchJoinPoint()));
      }
      // Action ids 3 and 6 are EditorInfo.IME_ACTION_SEARCH and IME_ACTION_DONE, and either one
      // submits the current text whatever the state is. Returning true consumes the action, while
      // returning false leaves every other id to default handling.
      if ((paramInt == 3) || (paramInt == 6))
      {
        CancellableEditTextLayout.this.getSearchClickSubject().onNext(String.valueOf(CancellableEditTextLayout.this.getEditText().getText()));
        return true;
      }
      return false;
    }
  }
  
  /**
   * Receives icon taps already thinned by the throttle, so a double tap inside one second runs
   * this only once.
   */
  final class SearchIconClickConsumer
    implements Consumer<Object>
  {
    public final void accept(Object paramObject)
    {
      Patch localPatch = EvdezoCrashReporter.getPatch(SearchIconClickConsumer.class, "accept", new Class[] { Object.class });
      if ((localPatch != null) && (!localPatch.callSuper()))
      {
        localPatch.apply(new PatchJoinPointBuilder().setClassOfMethod(localPatch.getClassForPatch()).setMethod(localPatch.getMethodForPatch()).setTarget(this).setArguments(new Object[] { paramObject }).toPatchJoinPoint());
        return;
      }
      // The state is read at tap time, so a setState call just before the tap decides the branch.
      SearchState localSearchState = CancellableEditTextLayout.this.getState();
      switch (localSearchState)
      {
      case SEARCH: 
        CancellableEditTextLayout.this.getSearchClickSubject().onNext(String.valueOf(CancellableEditTextLayout.this.getEditText().getText()));
        return;
      case CLEAR: 
        // Emptying the field also fires the text watcher: textChangeSubject emits "" and
        // onTextChanged sets the icon GONE, and only then does setState swap the drawable back to
        // the search glyph.
        CancellableEditTextLayout.this.getEditText().setText((CharSequence)"");
        CancellableEditTextLayout.this.setState(CancellableEditTextLayout.SearchState.SEARCH);
        return;
      default: 
        return;
      }
    }
  }
  
  /**
   * Within this class the state is only ever set to SEARCH, by the constructor and by the clear
   * tap. CLEAR therefore comes only from outside callers of setState.
   */
  @EvdezoInclude
  public static enum SearchState
  {
    SEARCH,
    CLEAR
  }
}
