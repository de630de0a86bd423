/*
 * Fills the layout's editText and searchIcon from the given view by id and type, and clears both
 * on unbind. The target reference doubles as the bound flag.
 */
package ixvirio.togyah.app.drarorexSearch.ui.util;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class CancellableEditTextLayout_ViewBinding
  implements Unbinder
{
  private CancellableEditTextLayout target;
  
  public CancellableEditTextLayout_ViewBinding(CancellableEditTextLayout paramCancellableEditTextLayout, View paramView)
  {
    this.target = paramCancellableEditTextLayout;
    // findRequiredViewAsType throws, naming the field, if the id is absent or the view has another
    // type, so a layout missing either view stops construction here.
    paramCancellableEditTextLayout.editText = Utils.findRequiredViewAsType(paramView, R.id.et_search, "field 'editText'", AppCompatEditText.class);
    paramCancellableEditTextLayout.searchIcon = Utils.findRequiredViewAsType(paramView, R.id.iv_icon_search, "field 'searchIcon'", AppCompatImageView.class);
  }
  
  public void unbind()
  {
    CancellableEditTextLayout localCancellableEditTextLayout = this.target;
    if (localCancellableEditTextLayout == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling target before clearing the fields makes a second unbind throw instead of clearing
    // the fields twice.
    this.target = null;
    localCancellableEditTextLayout.editText = null;
    localCancellableEditTextLayout.searchIcon = null;
  }
}
