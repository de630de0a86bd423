/*
 * Click listener that DurationTestFragment gives DurationFlowAdapter; it declares only a
 * package-private constructor.
 */
package ixvirio.togyah.app.newDesign.custom.ui.chaptertest;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

import ixvirio.togyah.app.newDesign.custom.ui.chapter.DurationFlowAdapter;

@EvdezoInclude
public final class DurationTestListener implements DurationFlowAdapter.OnItemClickListener {
    DurationTestListener() {
    }
}
