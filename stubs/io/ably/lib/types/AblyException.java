// Stand-in for Ably's AblyException (io.ably:ably-android at a clashing version).
package io.ably.lib.types;

public class AblyException extends Exception {

    public final ErrorInfo errorInfo;

    public AblyException(ErrorInfo errorInfo) {
        super(errorInfo.toString());
        this.errorInfo = errorInfo;
    }
}
