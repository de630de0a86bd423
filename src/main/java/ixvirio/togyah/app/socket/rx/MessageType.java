/*
 * Gson type token for String, used by RxSocketSource to decode each event payload as a JSON
 * string.
 */
package ixvirio.togyah.app.socket.rx;

import com.google.gson.reflect.TypeToken;

import io.evdezo.pebbletracesdk.annotations.EvdezoInclude;

@EvdezoInclude
public final class MessageType extends TypeToken<String> {
    MessageType() {
    }
}
