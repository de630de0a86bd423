// Stand-in for ExoPlayer's DefaultBandwidthMeter (exoplayer 2.10, served only at 2.14+ with another API): nothing is transferred, so it measures nothing.
package com.google.android.exoplayer2.upstream;

public final class DefaultBandwidthMeter implements BandwidthMeter, TransferListener {
}
