// Stand-in for ExoPlayer's DefaultDataSourceFactory (exoplayer 2.10, served only at 2.14+ with another API).
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSourceFactory implements DataSource.Factory {

    public DefaultDataSourceFactory(Context context, String userAgent, TransferListener listener) {
    }
}
