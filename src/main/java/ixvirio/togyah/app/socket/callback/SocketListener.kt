/*
 * Turns socket.io event emissions into SocketCallback hooks. For "connect_error" and "error"
 * events, a JSONObject first argument has its "type" field passed to onResponse. Every other case
 * calls onAck with an empty string.
 */
package ixvirio.togyah.app.socket.callback

import android.util.Log
import com.google.gson.Gson
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.socket.emitter.Emitter
import org.json.JSONObject

@EvdezoInclude
abstract class SocketListener(private val eventName: String) : SocketCallback, Emitter.Listener {

    private val tag: String = "SocketListener"

    override fun call(vararg objects: Any?) {
        Log.d(tag, "$eventName : call ${Gson().toJson(objects)}")
        if (eventName == "connect_error" || eventName == "error") {
            if (objects.isNotEmpty() && objects[0] is JSONObject) {
                val error = (objects[0] as JSONObject)
                Log.e(tag, "$eventName : exception = $error")
                // optString gives an empty string when "type" is absent.
                onResponse(error.optString("type"))
            } else
                onAck("")
        } else {
            onAck("")
        }
    }

}
