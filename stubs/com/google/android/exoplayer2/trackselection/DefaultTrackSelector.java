// Stand-in for ExoPlayer's DefaultTrackSelector (exoplayer 2.10, served only at 2.14+ with another API): keeps the parameters it is given.
package com.google.android.exoplayer2.trackselection;

import android.util.SparseArray;

import com.google.android.exoplayer2.source.TrackGroupArray;

import java.util.Arrays;

public class DefaultTrackSelector extends MappingTrackSelector {

    private Parameters parameters = new ParametersBuilder().build();

    /**
     * The factory is ignored, and setParameters only stores the parameters; unlike ExoPlayer, no
     * selection is ever made or redone.
     */
    public DefaultTrackSelector(TrackSelection.Factory trackSelectionFactory) {
    }

    public void setParameters(Parameters parameters) {
        this.parameters = parameters;
    }

    public ParametersBuilder buildUponParameters() {
        return new ParametersBuilder(parameters);
    }

    /** The choices that steer track selection. */
    public static final class Parameters {
        final int maxVideoBitrate;
        final SparseArray<TrackGroupArray> overriddenGroups;
        final SparseArray<SelectionOverride> overrides;

        Parameters(ParametersBuilder builder) {
            this.maxVideoBitrate = builder.maxVideoBitrate;
            this.overriddenGroups = builder.overriddenGroups.clone();
            this.overrides = builder.overrides.clone();
        }
    }

    public static final class ParametersBuilder {
        private int maxVideoBitrate = Integer.MAX_VALUE;
        private SparseArray<TrackGroupArray> overriddenGroups = new SparseArray<>();
        private SparseArray<SelectionOverride> overrides = new SparseArray<>();

        public ParametersBuilder() {
        }

        ParametersBuilder(Parameters parameters) {
            this.maxVideoBitrate = parameters.maxVideoBitrate;
            this.overriddenGroups = parameters.overriddenGroups.clone();
            this.overrides = parameters.overrides.clone();
        }

        public ParametersBuilder setMaxVideoBitrate(int maxVideoBitrate) {
            this.maxVideoBitrate = maxVideoBitrate;
            return this;
        }

        /** Plays the given tracks of the renderer's groups instead of choosing them. */
        public ParametersBuilder setSelectionOverride(int rendererIndex, TrackGroupArray groups,
                SelectionOverride override) {
            overriddenGroups.put(rendererIndex, groups);
            overrides.put(rendererIndex, override);
            return this;
        }

        public ParametersBuilder clearSelectionOverride(int rendererIndex, TrackGroupArray groups) {
            // Matches groups by identity, not by equals as ExoPlayer's map lookup does.
            if (overriddenGroups.get(rendererIndex) == groups) {
                overriddenGroups.remove(rendererIndex);
                overrides.remove(rendererIndex);
            }
            return this;
        }

        public Parameters build() {
            return new Parameters(this);
        }
    }

    /** The tracks of one group to play. */
    public static final class SelectionOverride {
        public final int groupIndex;
        public final int[] tracks;

        public SelectionOverride(int groupIndex, int... tracks) {
            this.groupIndex = groupIndex;
            this.tracks = Arrays.copyOf(tracks, tracks.length);
        }
    }
}
