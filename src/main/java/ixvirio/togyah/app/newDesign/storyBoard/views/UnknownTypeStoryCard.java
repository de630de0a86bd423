/*
 * Card exposing an update button that UnknownTypeStoryCard_ViewBinding fills from the layout. It
 * declares only a protected no-argument constructor that passes a null context to CardView.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import androidx.cardview.widget.CardView;

import butterknife.BindView;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class UnknownTypeStoryCard extends CardView {
    @BindView(R.id.tv_story_unknown_update_drarorex)
    TextViewPlus updateButton;

    protected UnknownTypeStoryCard() {
        super(null);
    }
}
