/*
 * Fills a stats row holder with one icon view and three text views from the inflated row. The
 * holder's ButterKnife.bind call finds and runs this class, so each of the four ids must exist in
 * the row layout with the matching type.
 */
package ixvirio.togyah.app.testSeries.report.adapters;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChapterStatsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ChapterStatsAdapter.ViewHolder target;

  public ChapterStatsAdapter$ViewHolder_ViewBinding(ChapterStatsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.statsIcon = Utils.findRequiredViewAsType(source, R.id.stats_icon, "field 'statsIcon'", AppCompatImageView.class);
    target.statsName = Utils.findRequiredViewAsType(source, R.id.stats_name, "field 'statsName'", TextViewPlus.class);
    // Obtained and maximum scores go to separate views, which the adapter fills from each stat.
    target.scoreObtained = Utils.findRequiredViewAsType(source, R.id.stats_score_obtained, "field 'scoreObtained'", TextViewPlus.class);
    target.scoreMaximum = Utils.findRequiredViewAsType(source, R.id.stats_score_maximum, "field 'scoreMaximum'", TextViewPlus.class);
  }


  @Override
  public void unbind() {
  }
}
