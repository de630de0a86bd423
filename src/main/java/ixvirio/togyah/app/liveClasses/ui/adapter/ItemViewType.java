/*
 * Row kinds for ChannelAdapter, exchanged as their ordinals: HEADER is 0 and RECYCLER is 1.
 */
package ixvirio.togyah.app.liveClasses.ui.adapter;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
/**
 *  view types
 */
public enum ItemViewType {
    HEADER,
    RECYCLER
}
