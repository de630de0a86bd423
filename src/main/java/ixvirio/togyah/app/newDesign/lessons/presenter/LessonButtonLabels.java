/*
 * Holds fixed caption strings for lesson-step buttons and hands each one out through its own
 * static getter; nothing here changes them at runtime.
 */
package ixvirio.togyah.app.newDesign.lessons.presenter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class LessonButtonLabels
{
    /**
     * Captions are hard-coded literals rather than resources, so changing the displayed text means
     * editing these constants.
     */
    private static final String skipLabel = "skip";
    private static final String submitLabel = "submit";
    private static final String submittingLabel = "Submitting...";
    private static final String errorSkipLabel = "Error, Skip ?";
    private static final String nextLabel = "next";

    public static final String getSkipLabel() {
        return skipLabel;
    }

    public static final String getSubmitLabel() {
        return submitLabel;
    }

    public static final String getSubmittingLabel() {
        return submittingLabel;
    }

    public static final String getErrorSkipLabel() {
        return errorSkipLabel;
    }

    public static final String getNextLabel() {
        return nextLabel;
    }
}
