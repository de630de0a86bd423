/*
 * A frame that inflates the story_coach_view layout into itself, binds its text, action text and
 * image children to fields, and makes itself clickable once built.
 */
package ixvirio.togyah.app.newDesign.storyBoard.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import ixvirio.togyah.app.R;
import drarorex.library.TextView.TextViewPlus;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class StoryCoachView extends FrameLayout {

    /**
     * These fields are filled by ButterKnife.bind through StoryCoachView_ViewBinding and are null
     * until inflateLayout runs.
     */
    @BindView(R.id.story_coach_text) TextViewPlus coachText;
    @BindView(R.id.story_coach_action)
    TextViewPlus coachAction;
    @BindView(R.id.story_coach_image)
    AppCompatImageView imageIcon;

    public StoryCoachView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public StoryCoachView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public StoryCoachView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        inflateLayout(context);
    }

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so its root becomes
     * this frame's child; the bind must come after inflation because it looks the ids up in that
     * tree.
     */
    private void inflateLayout(Context context) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.story_coach_view, this, false);
        addView(view);
        ButterKnife.bind(this, view);

        // A clickable view consumes touches, so taps on it do not reach views underneath.
        setClickable(true);
    }
}
