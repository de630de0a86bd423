/*
 * Fills one notebook row of a RecyclerView from a Notebook model: the name, an HTML summary of the
 * question, concept and video counts, and an icon loaded from a remote URL whose background is
 * tinted in the notebook's colour. The constructor checks and stores the image loader, string
 * provider and icon-URL provider that bindNotebookDetail later reads. Each bind first asks the
 * crash reporter for a runtime patch, and if it finds one that does not defer to super, the patch
 * runs instead and none of the views below are touched.
 */
package ixvirio.togyah.app.bookmarks.holder;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Html;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import ixvirio.togyah.app.R;
import ixvirio.togyah.app.bookmarks.model.Notebook;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.EvdezoCrashReporter;
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;
import io.evdezo.pebbletracesdk.codepatch.PatchJoinPoint;
import io.evdezo.pebbletracesdk.codepatch.patch.Patch;

import drarorex.library.utils.IconUrls;
import drarorex.library.utils.ImageLoader;
import drarorex.library.utils.ResourcesProvider;

@EvdezoInclude
public final class NotebookDetailViewHolder extends RecyclerView.ViewHolder {
  /**
   * Loads a remote image into an image view; here it loads the notebook icon.
   */
  private final ImageLoader glideDelegate;
  /**
   * Supplies the singular and plural label strings for the summary line.
   */
  private final ResourcesProvider resourcesProvider;
  /**
   * Builds the icon URL from the notebook's icon name.
   */
  private final IconUrls remoteIconProvider;

  /**
   * Each argument goes through Intrinsics.checkParameterIsNotNull, which throws if it is null, so
   * a holder never keeps a null collaborator.
   */
  public NotebookDetailViewHolder(View itemView, ImageLoader glideDelegate, ResourcesProvider resourcesProvider,
      IconUrls remoteIconProvider) {
    super(itemView);
    Intrinsics.checkParameterIsNotNull(itemView, "itemView");
    Intrinsics.checkParameterIsNotNull(glideDelegate, "glideDelegate");
    Intrinsics.checkParameterIsNotNull(resourcesProvider, "resourcesProvider");
    Intrinsics.checkParameterIsNotNull(remoteIconProvider, "remoteIconProvider");
    this.glideDelegate = glideDelegate;
    this.resourcesProvider = resourcesProvider;
    this.remoteIconProvider = remoteIconProvider;
  }

  public final void bindNotebookDetail(Notebook notebookModel) {
    // A runtime patch registered for this method replaces its body
    Patch patch = EvdezoCrashReporter.getPatch(NotebookDetailViewHolder.class, "a", Notebook.class);
    // A patch whose callSuper() is true does not stop the method; execution falls through to the
    // normal binding below.
    if (patch != null && !patch.callSuper()) {
      patch.apply(new PatchJoinPoint.PatchJoinPointBuilder().setClassOfMethod(patch.getClassForPatch())
                      .setMethod(patch.getMethodForPatch()).setTarget(this).setArguments(new Object[]{notebookModel})
                      .toPatchJoinPoint());
      return;
    }

    // This check comes after the patch branch, so a patch receives the argument even when it is
    // null.
    Intrinsics.checkParameterIsNotNull(notebookModel, "notebookModel");
    TextViewPlus nameView = (TextViewPlus) this.itemView.findViewById(R.id.notebook_name);
    Intrinsics.checkExpressionValueIsNotNull(nameView, "itemView.notebook_name");
    nameView.setText((CharSequence) notebookModel.getName());
    // Summary line: bold count plus singular or plural label for each content type
    String contents;
    // Only counts above one take the plural label, so both 0 and 1 read as singular, as in "0
    // question".
    if (notebookModel.getQuestionCount() > 1) {
      contents = this.resourcesProvider.getString(R.string.questions);
      Intrinsics.checkExpressionValueIsNotNull(contents, "resourcesProvider.getString(R.string.questions)");
    } else {
      contents = this.resourcesProvider.getString(R.string.question);
      Intrinsics.checkExpressionValueIsNotNull(contents, "resourcesProvider.getString(R.string.question)");
    }

    // The count goes inside b tags, and a trailing non-breaking space keeps the three parts apart
    // once they are joined.
    contents = "<b>" + String.valueOf(notebookModel.getQuestionCount()) + " </b>" + contents + "&nbsp; ";
    String conceptsText;
    if (notebookModel.getConceptCount() > 1) {
      conceptsText = this.resourcesProvider.getString(R.string.concepts);
      Intrinsics.checkExpressionValueIsNotNull(conceptsText, "resourcesProvider.getString(R.string.concepts)");
    } else {
      conceptsText = this.resourcesProvider.getString(R.string.concept);
      Intrinsics.checkExpressionValueIsNotNull(conceptsText, "resourcesProvider.getString(R.string.concept)");
    }

    conceptsText = "<b>" + String.valueOf(notebookModel.getConceptCount()) + " </b>" + conceptsText + "&nbsp; ";
    String videosLabel;
    if (notebookModel.getVideoCount() > 1) {
      videosLabel = this.resourcesProvider.getString(R.string.videos);
      Intrinsics.checkExpressionValueIsNotNull(videosLabel, "resourcesProvider.getString(R.string.videos)");
    } else {
      videosLabel = this.resourcesProvider.getString(R.string.video);
      Intrinsics.checkExpressionValueIsNotNull(videosLabel, "resourcesProvider.getString(R.string.video)");
    }

    // Example: 3 questions, 1 concept and 0 videos give "<b>3 </b>questions&nbsp; <b>1
    // </b>concept&nbsp; <b>0 </b>video&nbsp; ".
    contents = contents + conceptsText + "<b>" + String.valueOf(notebookModel.getVideoCount()) + " </b>" + videosLabel + "&nbsp; ";
    TextViewPlus contentsView = (TextViewPlus) this.itemView.findViewById(R.id.notebook_contents);
    Intrinsics.checkExpressionValueIsNotNull(contentsView, "itemView.notebook_contents");
    // Html.fromHtml turns the b tags into bold text and each &nbsp; into a non-breaking space.
    contentsView.setText((CharSequence) Html.fromHtml(contents));
    // The URL depends only on the icon name; the same notebook_img view is looked up again below
    // so its background can be tinted.
    this.glideDelegate.load((AppCompatImageView) this.itemView.findViewById(R.id.notebook_img),
            this.remoteIconProvider.getNotebookIconUrl(notebookModel.getIconName()));
    AppCompatImageView imageView = (AppCompatImageView) this.itemView.findViewById(R.id.notebook_img);
    Intrinsics.checkExpressionValueIsNotNull(imageView, "itemView.notebook_img");
    // mutate() gives this view its own drawable state so the tint does not reach other views
    // sharing the same background, and Color.parseColor throws IllegalArgumentException when
    // getColor() holds a string it cannot parse.
    imageView.getBackground().mutate()
            .setColorFilter(Color.parseColor(notebookModel.getColor()), PorterDuff.Mode.SRC_IN);

  }
}
