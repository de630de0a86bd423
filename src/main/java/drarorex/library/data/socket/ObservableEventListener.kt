/*
 * Bridges a socket.io event into an RxJava PublishSubject: each call parses the first argument
 * from JSON into expectedDataType and emits the result to the subject. When exactly two arguments
 * arrive, the second is passed as a string to ackEmitCallback. If the last argument is an Ack, it
 * is answered with "OK". Null parse results are logged to Crashlytics instead of emitted.
 */
package drarorex.library.data.socket

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import io.reactivex.subjects.PublishSubject
import io.socket.client.Ack
import io.socket.emitter.Emitter

class ObservableEventListener<T>
    (private val eventName:String, private val publisher: PublishSubject<T>,private val gson:Gson?, private val expectedDataType:Class<T>, private val ackEmitCallback: (String)->Unit) :Emitter.Listener{

    override fun call(vararg args: Any?) {
        timber.log.Timber.i("Num Args: ${args.size}")
        if(args.size == 2) {
            // The second argument is handed to the acknowledgement callback
            ackEmitCallback("${args[1]}")
        }
        // The Ack is answered before parsing, so it is still sent if fromJson then throws on
        // malformed JSON.
        if(args.isNotEmpty()  && args[args.size-1] is Ack) {
            timber.log.Timber.i("Ack encountered")
            (args[args.size - 1] as Ack).call("OK")
        }
        // When gson is null, nothing is parsed or emitted, though the callback and Ack steps above
        // still run.
        if(args.isNotEmpty()) gson?.let {
            val data = it.fromJson("${args[0]}",expectedDataType)
            if(data!=null)
                publisher.onNext(data)
            else{
                val t = Throwable("Null value obtained in ObservableEventListener")
                t.printStackTrace()
                Crashlytics.logException(t)
            }
        }
    }

    fun getPublisher(): PublishSubject<T> {
        return publisher
    }
}
