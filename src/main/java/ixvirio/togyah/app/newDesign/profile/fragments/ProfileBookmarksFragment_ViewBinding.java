/*
 * Connects ProfileBookmarksFragment to its layout. The constructor finds each required view by id
 * in source, checks its type and stores it in the matching fragment field. unbind clears those
 * fields and this object's own target reference, and it may be called only once per binding.
 */
package ixvirio.togyah.app.newDesign.profile.fragments;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pnikosis.materialishprogress.ProgressWheel;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ProfileBookmarksFragment_ViewBinding implements Unbinder {
  /**
   * Held between construction and unbind; once it is null, the binding counts as cleared.
   */
  private ProfileBookmarksFragment target;
  
  public ProfileBookmarksFragment_ViewBinding(ProfileBookmarksFragment target, View source) {
    this.target = target;
    
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted description names the field in that error.
    target.subjects = Utils.findRequiredViewAsType(source, R.id.subjects_list, "field 'subjects'", RecyclerView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loading'", ProgressWheel.class);
    target.zeroCase = Utils.findRequiredViewAsType(source, R.id.zeroCase, "field 'zeroCase'", LinearLayout.class);
    target.zeroCaseTitle = Utils.findRequiredViewAsType(source, R.id.notebook_title, "field 'zeroCaseTitle'", TextViewPlus.class);
    target.zeroCaseContent = Utils.findRequiredViewAsType(source, R.id.notebook_subtitle, "field 'zeroCaseContent'", TextViewPlus.class);
    target.zeroCaseImage = Utils.findRequiredViewAsType(source, R.id.notebook_icon, "field 'zeroCaseImage'", AppCompatImageView.class);
    target.zeroCaseButton = Utils.findRequiredViewAsType(source, R.id.create_notebook_button, "field 'zeroCaseButton'", CardView.class);
  }

  @Override
  public void unbind() {
    ProfileBookmarksFragment target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subjects = null;
    target.loading = null;
    target.zeroCase = null;
    target.zeroCaseTitle = null;
    target.zeroCaseContent = null;
    target.zeroCaseImage = null;
    target.zeroCaseButton = null;
  }
}
