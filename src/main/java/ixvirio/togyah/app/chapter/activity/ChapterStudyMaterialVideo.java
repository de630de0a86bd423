/*
 * Plays a study-material video by taking its id and title from the launching intent and handing
 * them to the base YouTube activity.
 */
package ixvirio.togyah.app.chapter.activity;

import android.content.Intent;
import android.os.Bundle;

import ixvirio.togyah.app.common.activity.BaseYoutubeVideoActivity;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class ChapterStudyMaterialVideo extends BaseYoutubeVideoActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        videoId = intent.getStringExtra("video_id");
        title = intent.getStringExtra("title");
        // The fields are assigned first, so they are already set when the base class's onCreate
        // runs.
        super.onCreate(savedInstanceState);
    }
}
