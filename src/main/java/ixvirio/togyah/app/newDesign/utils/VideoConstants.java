/*
 * Names three video playback modes, each paired with a lowercase string form.
 */
package ixvirio.togyah.app.newDesign.utils;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public class VideoConstants {
    @EvdezoInclude
    public enum VideoMode {
        ONLINE_VIDEO("onlinevideo"),
        OFFLINE_VIDEO_USER_ONLINE("offlinevideo_useronline"),
        OFFLINE_VIDEO_USER_OFFLINE("offlinevideo_useroffline");
        
        /**
         * Public and not final, so callers can read or reassign it; it starts as the string given
         * in the constant's declaration.
         */
        public String value;

        VideoMode(String str) {
            this.value = str;
        }
    }
}
