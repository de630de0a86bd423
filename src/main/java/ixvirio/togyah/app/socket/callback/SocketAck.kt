/*
 * Routes a socket.io acknowledgement's arguments to the SocketCallback hooks. A non-null first
 * argument goes to onError. Otherwise the second goes to onResponse, preceded by onAck when a
 * third is non-null. The event name only labels logs.
 */
package ixvirio.togyah.app.socket.callback

import android.util.Log
import com.crashlytics.android.Crashlytics
import io.evdezo.pebbletracesdk.annotations.EvdezoInclude
import io.reactivex.exceptions.UndeliverableException
import io.socket.client.Ack

@EvdezoInclude
abstract class SocketAck(private val eventName: String) : SocketCallback, Ack {
    private var tag = "SocketAck"

    // Ack arguments: [0] error, [1] response, optional [2] ack payload
    override fun call(vararg objects: Any?) {
        Log.d(tag, "$eventName call $objects")
        when {
            objects.isEmpty() -> Log.d(tag, "$eventName call is empty")
            // Checked before any size test, so an error with three arguments never reaches onAck
            // or onResponse.
            objects[0] != null -> {
                Log.e(tag, "$eventName call error")
                try {
                    onError(objects[0].toString())
                }catch (exception: UndeliverableException){
                    onError("UndeliverableException by Rx")
                    Crashlytics.logException(exception)
                }
            }
            objects.size == 3 -> {
                if (objects[2] != null) {
                    onAck((objects[2] as String))
                    Log.d(tag, "ack : ${objects[2]}")
                }
                onResponse(objects[1].toString())
                Log.d(tag, "$eventName response : ${objects[1]}")
            }
            objects.size < 2 -> Log.d(tag, "$eventName call has no response")
            else -> {
                onResponse(objects[1].toString())
                Log.d(tag, "$eventName response : ${objects[1]}")
            }
        }
    }

}
