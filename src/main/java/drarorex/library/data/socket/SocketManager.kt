/*
 * Keeps one Socket.IO connection alive for an authenticated endpoint and exposes it as RxJava
 * streams, either directly or through annotated interfaces turned into proxies by createService.
 * Connection settings come from the Authenticator, which reports new URL and token values back
 * through onEvent. Socket lifecycle callbacks update connectInProgress and stateSubject and start
 * three-second timers that call connect again, limited by the ReconnectionPolicy. Per-event
 * listeners are cached in eventSubjects and reattached to each new socket. Forced emits made while
 * offline are queued in pendingEmits and sent when the next connect event arrives.
 */
package drarorex.library.data.socket

import android.text.TextUtils
import com.google.gson.Gson
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.socket.client.Ack
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.client.SocketIOException
import io.socket.emitter.Emitter
import java.lang.reflect.GenericArrayType
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Proxy
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import java.net.URISyntaxException
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import okhttp3.OkHttpClient
import org.json.JSONObject
import app.log.Timber

/**
 * Build instances through Builder; when autoConnect is set, the constructor already tries to
 * connect, so the authenticator must be able to supply a URL and token by then.
 */
class SocketManager private constructor(
    private val transports: Array<String>?,
    private val authenticator: Authenticator?,
    private val gson: Gson?,
    private val reconnectionPolicy: ReconnectionPolicy,
    private val sslProtocol: String,
    private val autoConnect: Boolean
) : SocketEventListener {

    /**
     * Replaced whenever the connection is rebuilt, and set to null to force connect to build a new
     * one.
     */
    @Volatile
    private var socket: Socket? = null
    /**
     * Timer for the TIME_SPAN policy; when it fires, shouldReconnect is switched off.
     */
    private var reconnectSubscription: Disposable? = null
    /**
     * Pending three-second reconnect after a disconnect or connect timeout.
     */
    private var connectTimeoutSubscription: Disposable? = null
    /**
     * Most recent three-second timer started by handleErrors.
     */
    private var errorSubscription: Disposable? = null
    /**
     * When true, the disconnect, error and timeout listeners schedule nothing; each connect call
     * overwrites it.
     */
    private var manuallyDisconnected = false
    /**
     * Counts token refresh retries for scheduleRetry; only destroy and resetAndReconnect clear it.
     */
    private var retryCount = 0
    /**
     * Counts errors under the COUNT policy; cleared on every successful connect by
     * disposeSubscriptions.
     */
    private var reconnectAttempts = 0
    private var httpClient: OkHttpClient? = null

    /**
     * Stops connect from calling socket.connect again while an attempt is already running; every
     * outcome listener clears it.
     */
    @Volatile
    private var connectInProgress = false
    /**
     * Checked by handleErrors before it schedules anything; starts false only under the NEVER
     * policy.
     */
    private var shouldReconnect = true
    /**
     * Holds the timers; destroy disposes it, after which hasActiveSocket reports false until
     * resetAndReconnect or recreateSocket replaces it.
     */
    private var disposables = CompositeDisposable()

    /**
     * A BehaviorSubject, so a new subscriber first receives the latest connection state.
     */
    private var stateSubject = BehaviorSubject.create<SocketEvent>()
    /**
     * One listener per event name, kept across sockets so reattachListeners can bind them again.
     */
    private var eventSubjects = ConcurrentHashMap<String, ObservableEventListener<*>>()
    /**
     * Used as a stack: push and pop both work at the head, so flushPendingEmits sends the newest
     * queued emit first.
     */
    private var pendingEmits = LinkedList<EventDetails>()


    init {
        authenticator?.register(this)
        // Any policy other than NEVER starts with reconnection allowed, including unknown policy
        // numbers.
        shouldReconnect = reconnectionPolicy.policy != NEVER
        if (autoConnect) connect()
    }

    private fun createSocket() {
        val options = IO.Options()
        // Without both a URL and a token no socket is built; socket stays null and a token refresh
        // is scheduled instead.
        if (authenticator?.url.isNullOrEmpty() || authenticator?.token.isNullOrEmpty()) {
            scheduleRetry()
        } else {
            // The token is sent as a query parameter on the connection URL.
            options.query = "token=${authenticator?.token}"
            // A null or empty transports array falls back to websocket only.
            options.transports = if (transports != null && transports.isNotEmpty()) transports else arrayOf(
                "websocket"
            )
            // we are intentionally dropping all fallback and reconnect calls because our very own logic will take care of them
            options.reconnection = false
            // The OkHttp client is built once and reused for every later socket, for both polling
            // calls and websocket upgrades.
            if (httpClient == null) createHttpClient()
            options.callFactory = httpClient
            options.webSocketFactory = httpClient
            try {
                socket = IO.socket(authenticator?.url, options)
            } catch (e: URISyntaxException) {
                Timber.error("socketmanager io.socket exception")
                // A malformed URL leaves socket null and asks for a new token, which comes back
                // through onEvent.
                scheduleRetry()
            }
        }
    }

    /**
     * asks the authenticator to refresh the auth token after a 3 second delay
     */
    private fun scheduleRetry() {
        // Retries are unlimited while the authenticator requires auth; otherwise they stop after
        // five, so with retryCount at 4 one more refresh runs and the next call does nothing.
        if (authenticator?.isAuthRequired == true || retryCount < 5) {
            retryCount++
            val subscription = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe { authenticator?.refreshToken() }
            disposables.add(subscription)
        }
    }

    private fun createHttpClient() {
        // Initialising with nulls uses the platform default key managers, trust managers and
        // random source for the configured protocol.
        val sslContext = SSLContext.getInstance(sslProtocol)
        sslContext.init(null, null, null)
        val builder = OkHttpClient.Builder()
        this.httpClient = builder.sslSocketFactory(sslContext.socketFactory).build()
    }

    // common subscription for errors and reconnects
    private fun handleErrors(errors: List<Any?>) {
        // Under NEVER, or once the COUNT or TIME_SPAN limit has switched shouldReconnect off,
        // errors are only reported through stateSubject.
        if (shouldReconnect) {
            errorSubscription = Observable.timer(3, TimeUnit.SECONDS)
                .subscribe {
                    // An empty argument list starts the timer but does nothing when it fires.
                    if (errors.isNotEmpty()) {
                        try {
                            // An Exception means the transport failed, so listeners are removed
                            // and the socket dropped, making connect build a new one.
                            if (errors[0] is Exception) {
                                Timber.error("Some kind of exception")
                                Timber.error(errors[0] as Exception)
                                socket?.off()
                                socket = null
                                connect()
                            } else {
                                Timber.info("Event Connection Error: %s", errors[0])
                                // A first argument that is neither an Exception nor a JSONObject
                                // fails this cast and ends in the catch block, which reconnects
                                // anyway.
                                val error = errors[0] as JSONObject
                                val type = error.optString("type")
                                // An UnauthorizedError type asks for a new token instead of
                                // reconnecting with the old one; the case of the type name is
                                // ignored.
                                if (UNAUTHORIZED.equals(type, true)) scheduleRetry() else connect()
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                            connect()
                        }
                    }
                }
            disposables.addAll(errorSubscription)
            when (reconnectionPolicy.policy) {
                NEVER -> shouldReconnect = false
                INFINITE -> shouldReconnect = true
                TIME_SPAN -> {
                    if (errorSubscription == null) scheduleReconnectDelay()
                }
                // For example, with COUNT and value 3, the third error gives reconnectAttempts 3
                // and later errors schedule nothing until a successful connect resets the count.
                COUNT -> {
                    reconnectAttempts++
                    shouldReconnect = reconnectAttempts < reconnectionPolicy.value
                }
                else -> shouldReconnect = false
            }
        }
    }

    private fun scheduleReconnectDelay() {
        // The policy value is read as milliseconds here; the default 3000 allows reconnects for
        // three seconds.
        reconnectSubscription = Observable.timer(reconnectionPolicy.value.toLong(), TimeUnit.MILLISECONDS)
            .subscribe { shouldReconnect = false }
        disposables.addAll(reconnectSubscription)
    }

    private fun scheduleConnectTimeout() {
        // Any error from the timer or from connect is passed to ErrorIgnorer rather than going
        // unhandled.
        connectTimeoutSubscription = Observable.timer(3, TimeUnit.SECONDS)
            .subscribe({ connect() }, ErrorIgnorer)
        disposables.addAll(connectTimeoutSubscription)
    }

    /**
     * Runs on every successful connect: sends the queued emits and cancels all pending retry
     * timers, since the connection is up.
     */
    private fun disposeSubscriptions() {
        flushPendingEmits()
        if (null != reconnectSubscription && !reconnectSubscription!!.isDisposed) {
            reconnectSubscription!!.dispose()
        }
        if (null != errorSubscription && !errorSubscription!!.isDisposed) {
            errorSubscription!!.dispose()
        }
        if (null != connectTimeoutSubscription && !connectTimeoutSubscription!!.isDisposed) {
            connectTimeoutSubscription!!.dispose()
        }
        errorSubscription = null
        reconnectSubscription = null
        connectTimeoutSubscription = null
        // Resetting this gives the COUNT policy a fresh budget after each successful connection.
        reconnectAttempts = 0
    }

    private fun registerSocketListeners() {
        // Old handlers are removed first so that calling this again on the same socket does not
        // register each callback twice.
        socket?.off()
        val connectListener = Emitter.Listener {
            Timber.info("Socket Connected: %s", socket)
            // Sends queued emits and cancels retry timers now that the socket is connected.
            disposeSubscriptions()
            connectInProgress = false
            stateSubject.onNext(SocketEvent.EVENT_CONNECT)
        }

        val connectingListener = Emitter.Listener {
            Timber.info("Socket Connecting: %s", socket)
            connectInProgress = true
            stateSubject.onNext(SocketEvent.EVENT_CONNECTING)
        }

        val disconnectListener = Emitter.Listener {
            Timber.info("Socket Disconnected")
            connectInProgress = false
            stateSubject.onNext(SocketEvent.EVENT_DISCONNECT)
            if (!manuallyDisconnected) {
                // An unexpected disconnect leads to a new connect call three seconds later.
                scheduleConnectTimeout()
            }
        }

        val connectErrorListener = Emitter.Listener { args ->
            Timber.info("Socket Connection Error: %s", socket)
            connectInProgress = false
            stateSubject.onNext(SocketEvent.EVENT_CONNECT_ERROR)
            if (!manuallyDisconnected) {
                // The listener arguments are copied into a list so handleErrors can check the
                // first one.
                val errors = listOf(*args)
                handleErrors(errors)
            }
        }

        val errorListener = Emitter.Listener { args ->
            Timber.info("Socket Connected Event Error %s", args[0])
            connectInProgress = false
            stateSubject.onNext(SocketEvent.EVENT_ERROR)
            if (!manuallyDisconnected) {
                val errors = listOf(*args)
                handleErrors(errors)
            }
        }

        val connectTimeoutListener = Emitter.Listener {
            Timber.info("Socket Connection Timeout")
            connectInProgress = false
            stateSubject.onNext(SocketEvent.EVENT_CONNECT_TIMEOUT)
            if (!manuallyDisconnected) {
                scheduleConnectTimeout()
            }
        }

        socket?.let {
            it.on(Socket.EVENT_CONNECT, connectListener)
            it.on(Socket.EVENT_DISCONNECT, disconnectListener)
            it.on(Socket.EVENT_CONNECT_ERROR, connectErrorListener)
            it.on(Socket.EVENT_ERROR, errorListener)
            it.on(Socket.EVENT_CONNECT_TIMEOUT, connectTimeoutListener)
            it.on(Socket.EVENT_CONNECTING, connectingListener)
        }

    }

    @Synchronized
    private fun reattachListeners() {
        Timber.info("Events: %s", "This is getting called")
        for (entry in eventSubjects.entries) {
            // Removes whatever the socket holds for this event first, so the cached listener is
            // the only one bound to it.
            removeEventListeners(entry.key)
            if (socket != null && !socket!!.hasListeners(entry.key)) {
                Timber.info("Events: %s", entry.key)
                socket?.on(entry.key, entry.value)
            }
        }
    }

    @Synchronized
    private fun flushPendingEmits() {
        while (pendingEmits.isNotEmpty()) {
            // A failure while sending one entry is swallowed and the loop moves on to the next
            // one.
            runCatching {
                val pending = pendingEmits.pop()
                if (pending.ack == null) {
                    // Entries without an ack come from emit, which already turned data into a
                    // string.
                    socket?.emit(pending.event, pending.data)
                } else {
                    socket?.emit(pending.event, pending.data, pending.ack)
                }
            }
        }
    }

    @Synchronized
    fun connect(manual: Boolean = false) {
        manuallyDisconnected = manual
        if (manuallyDisconnected) return
        // While the authenticator needs auth, connecting waits for onEvent to deliver new
        // credentials.
        if (authenticator?.isAuthRequired == true) return
        // recreateSocket can still leave socket null when credentials are missing, in which case
        // nothing more happens here.
        if (socket == null) recreateSocket()
        if (socket != null && !socket!!.connected() && !connectInProgress) {
            Timber.info("DOC Calling Connect")
            socket?.connect()
            // Set here and also by the connecting listener, so a second connect call made before
            // any callback does not start another attempt.
            connectInProgress = true
        }
    }

    @Synchronized
    fun isConnected() = socket?.connected() == true

    /**
     * The default true keeps the listeners from reconnecting; listeners are removed before
     * disconnecting, so no disconnect event reaches stateSubject.
     */
    fun disconnect(manual: Boolean = true) {
        manuallyDisconnected = manual
        connectInProgress = false
        socket?.off()
        socket?.disconnect()
        socket = null
    }

    // socket service returns this for methods with the MethodMarker annotation
    fun getStateSubject(): Observable<SocketEvent> = stateSubject

    /**
     * Clears connection state, cancels the old timers and builds a new socket; listeners are
     * attached only if a socket was actually created.
     */
    private fun recreateSocket() {
        connectInProgress = false
        // A fresh container lets hasActiveSocket report true again after destroy disposed the
        // previous one.
        disposables = CompositeDisposable()
        if (null != errorSubscription && !errorSubscription!!.isDisposed) {
            errorSubscription!!.dispose()
        }
        if (null != reconnectSubscription && !reconnectSubscription!!.isDisposed) {
            reconnectSubscription!!.dispose()
        }
        if (null != connectTimeoutSubscription && !connectTimeoutSubscription!!.isDisposed) {
            connectTimeoutSubscription!!.dispose()
        }
        createSocket()
        if (null != socket) {
            registerSocketListeners()
            reattachListeners()
        }
    }

    // socket service uses this method for method calls with the EmitEvent annotation
    @Synchronized
    fun <T> observeEvent(event: String, expectedDataType: Class<T>): Observable<T> {
        Timber.info(
            "Started listening for - " + event + ", type -"
                    + expectedDataType.canonicalName
        )
        // Only the first call for an event name creates a listener; later calls return the cached
        // subject even if they pass another type, so the data type from the first call is used.
        if (!eventSubjects.containsKey(event)) {
            val publisher = PublishSubject.create<T?>()
            // The callback sends an "ack" with the received id through a forced emit, so the
            // acknowledgement goes out or is queued even if the socket is offline.
            val eventListener = ObservableEventListener(event, publisher, gson, expectedDataType,
                { ackId: String ->
                    val listeners = socket?.listeners("doc:receive-messages")
                    val listenerCount = listeners?.size
                    Timber.info("Listeners: %s", listenerCount)
                    emit("ack", ackId, true)
                })
            eventSubjects[event] = eventListener
            removeEventListeners(event)
            if (socket != null && !socket!!.hasListeners(event)) {
                socket?.on(event, eventListener)
            }
        }
        // The cached publisher is cast to the caller's type without a check.
        return eventSubjects[event]?.getPublisher() as PublishSubject<T>
    }

    fun removeEventListeners(event: String) {
        socket?.off(event)
    }

    // socket service uses this method for method calls with the OnEvent annotation and Unit as the return type
    // force parameter will ignore the connection status check on publish
    @Synchronized
    fun emit(event: String, data: Any?, force: Boolean) {
        // Without force, calls made while disconnected are dropped without any error or queueing.
        if (socket?.connected() == true || force) {
            // A null gson means nothing is sent or queued.
            if (gson != null) {
                if (!isConnected()) {
                    // Queued data is converted to a string now, so the queue holds the value as it
                    // was at call time.
                    val details = EventDetails(
                        event,
                        if (data is String) data else gson.toJson(data), null
                    )
                    pendingEmits.push(details)
                    // If the socket is null or destroy disposed the timers, no reconnect would
                    // ever flush the queue, so the connection is rebuilt here.
                    if (!hasActiveSocket()) resetAndReconnect()//We want to make sure that it doesn't go into a deadlock state.
                } else {
                    // String data is sent as it is; anything else is first turned into JSON text
                    // by gson.
                    socket?.emit(event, if (data is String) data else gson.toJson(data))
                }
            }
        }
    }

    // socket service uses this method for method calls with the OnEvent annotation and rx return types
    // force parameter will ignore the connection status check on publish
    @Synchronized
    fun <ResType : Any> emitWithAck(
        event: String,
        data: Any?,
        expectedResponseType: Class<ResType>,
        force: Boolean
    ): Single<ResType> {
        // The payload is built when emitWithAck is called, not on subscription: a String must
        // parse as a JSON object or JSONObject throws here, and null data gives a null payload.
        var json: JSONObject? = null

        if (data is JSONObject) {
            json = data
        } else if (data is String) {
            json = JSONObject(data)
        } else if (data != null) {
            json = JSONObject(gson?.toJson(data))
        }

        val jsonObject = json
        // Single.create is lazy, so nothing is sent until subscription, and each new subscription
        // sends the event again.
        return Single.create { subscriber ->
            val ackRes = Ack { args ->
                if (gson != null) {
                    // The server reply is read by argument count; there is no branch for other
                    // counts, and a null gson skips all branches, so in those cases the Single
                    // gets no result.
                    when (args.size) {
                        1 -> {// when there is just one parameter, it is supposed to be perceived as an error
                            try {
                                val error = args[0]
                                // first parameter should be a reason for reject call
                                subscriber.tryOnError(Throwable(error.toString()))
                            } catch (err: Exception) {
                                err.printStackTrace()
                                subscriber.tryOnError(Throwable("Error parsing response"))
                            }

                        }
                        2 -> // when there are 2 parameters, it is supposed to be a confirmation
                            try {
                                if (expectedResponseType == JSONObject::class.java) {
                                    // When the caller asked for JSONObject, the reply is parsed
                                    // with org.json instead of gson.
                                    subscriber.onSuccess(JSONObject(args[1].toString()) as ResType)
                                } else {
                                    subscriber.onSuccess(
                                        gson.fromJson(
                                            args[1].toString(),
                                            expectedResponseType
                                        )
                                    )
                                }
                            } catch (err: Exception) {
                                err.printStackTrace()
                                subscriber.tryOnError(Throwable("Error parsing response"))
                            }


                        3 -> { // when there are 3 parameters, the third one is an id to acknowledge
                            try {
                                if (expectedResponseType == JSONObject::class.java) {
                                    subscriber.onSuccess(JSONObject(args[1].toString()) as ResType)
                                } else {
                                    subscriber.onSuccess(
                                        gson.fromJson(
                                            args[1].toString(),
                                            expectedResponseType
                                        )
                                    )
                                }
                            } catch (err: Exception) {
                                err.printStackTrace()
                                subscriber.tryOnError(Throwable("Error parsing response"))
                            }
                            // The acknowledgement is forced, so it goes out or is queued even when
                            // the reply could not be parsed.
                            emit("ack", args[2].toString(), true)
                        }
                    }
                }
            }
            Timber.info("$event : $jsonObject")
            // Without force, an offline call fails at once with a SocketIOException.
            if (!isConnected() && !force) { //Fail Simple
                subscriber.tryOnError(SocketIOException("Socket is not Connected"))
            } else if (!isConnected()) { //If force is set we want to force this to go through
                // The ack goes into the queue with the entry, so the Single completes once the
                // queued emit is sent and answered.
                val details = EventDetails(event, jsonObject, ackRes)
                pendingEmits.push(details)
                if (!hasActiveSocket()) resetAndReconnect()//We want to make sure that it doesn't go into a deadlock state.
            } else {
                socket?.emit(event, jsonObject, ackRes)
            }
        }
    }

    /**
     * Called by the authenticator with fresh credentials: the old socket is dropped so connect
     * builds one with the new URL and token; empty values are ignored.
     */
    override fun onEvent(baseUrl: String, token: String) {
        if (!TextUtils.isEmpty(baseUrl) && !TextUtils.isEmpty(token)) {
            socket?.off()
            socket = null
            connect()
        }
    }

    override fun onDisconnected() {
        // Only reports AUTH_ERROR; the socket and timers are left as they are.
        stateSubject.onNext(SocketEvent.AUTH_ERROR)
    }

    /**
     * Also clears cached event listeners and queued emits, so existing observeEvent subjects get
     * no more data; always returns true.
     */
    fun destroy(): Boolean {
        Timber.debug("socket disconnected and destroyed")
        retryCount = 0
        socket?.off()
        socket?.disconnect()
        socket = null
        eventSubjects.clear()
        pendingEmits.clear()
        if (!disposables.isDisposed) disposables.dispose()
        return true
    }

    private fun hasActiveSocket(): Boolean {
        // False after destroy, because the disposed timer container is kept until it is replaced.
        return socket != null && !disposables.isDisposed
    }

    private fun resetAndReconnect() {
        // Replacing the disposed container and clearing the retry count and in-progress flag lets
        // connect start over from scratch.
        disposables = CompositeDisposable()
        retryCount = 0
        connectInProgress = false
        connect()
    }

    /**
     * Each interface method is routed by its first annotation to the state stream, observeEvent,
     * emit or emitWithAck.
     */
    fun <T> createService(service: Class<T>): T {
        // Only plain interfaces with no parent interfaces can be proxied.
        if (!service.isInterface) {
            throw IllegalArgumentException("API declarations must be interfaces.")
        }
        if (service.interfaces.isNotEmpty()) {
            throw IllegalArgumentException("API interfaces must not extend other interfaces.")
        }
        return Proxy.newProxyInstance(service.classLoader,
            arrayOf(service), object : InvocationHandler {
                override fun invoke(proxy: Any, method: Method, args: Array<Any?>?): Any? {
                    // Methods declared on Object, such as toString or hashCode, run on the handler
                    // itself instead of being treated as socket calls.
                    return if (method.declaringClass == Any::class.java) {
                        method.invoke(this, *(args ?: arrayOf()))
                    } else invokeMethod(method, args)
                }
            }) as T
    }

    /**
     * Only the first annotation on the method is examined; a method whose first annotation is none
     * of the three handled ones ends in the IllegalStateException at the bottom.
     */
    private fun invokeMethod(method: Method, args: Array<Any?>?): Any? {

        val returnType = method.genericReturnType
        val methodAnnotations = method.annotations
        val paramTypes = method.genericParameterTypes
        val parameterAnnotations = method.parameterAnnotations

        if (methodAnnotations.isNotEmpty()) {
            val annotation = methodAnnotations[0]
            if (annotation is MethodMarker) {
                // For example, Observable<SocketEvent> unwraps to SocketEvent and passes, and the
                // shared state subject is returned.
                if (unwrapType(returnType) == Unit::class) {
                    throw RuntimeException("Socket Status return type can't be Unit")
                }
                return getStateSubject()
            } else if (annotation is EmitEvent) {
                if (annotation.eventName.isEmpty() || returnType == Unit::class) {
                    throw RuntimeException("Event name not specified")
                }
                val valueType = unwrapType(returnType)
                if (valueType == Unit::class) {
                    throw RuntimeException("Return type can't be Unit inside an Observable")
                }
                // For Observable<Message>, the event is observed with Message as the data class.
                return observeEvent(annotation.eventName, getRawClass(valueType))
            } else if (annotation is OnEvent) {
                if (annotation.eventName.isEmpty()) {
                    throw RuntimeException("Method annotation not specified")
                }
                var params: Any? = null
                var force = false
                if (parameterAnnotations != null) {
                    // For each parameter only its first annotation counts: Transient marks the
                    // payload, with a later one replacing an earlier one, and Sensitive marks a
                    // Boolean that sets force.
                    for (i in parameterAnnotations.indices) {
                        val annotations = parameterAnnotations[i]
                        if (annotations.isNotEmpty()) {
                            if (annotations[0] is Transient) {
                                params = args?.get(i)
                            } else if (annotations[0] is Sensitive) {
                                val isSensitive = args?.get(i)
                                force = isSensitive is Boolean && isSensitive
                            }
                        }
                    }
                }
                // A void method sends the event without waiting for a reply.
                if (returnType == Void.TYPE) {
                    emit(annotation.eventName, params, force)
                    return Unit
                } else if (isReactiveType(returnType)) {
                    val valueType = unwrapType(returnType)
                    if (returnType != Unit::class) {
                        // Observable, Single and Flowable return types all get the Single from
                        // emitWithAck, which carries the reply parsed as the type argument.
                        return emitWithAck(annotation.eventName, params, getRawClass(valueType), force)
                    }
                }
            }
        }
        throw IllegalStateException("Some thing went wrong, if this is happening don't bother to fix")
    }

    /**
     * Only the outer class is compared, so Single<Foo> and Single<Bar> both count as reactive.
     */
    private fun isReactiveType(type: Type): Boolean {
        val rawClass = getRawClass(type)
        return (rawClass == Observable::class.java
                || rawClass == Single::class.java
                || rawClass == Flowable::class.java)
    }

    /**
     * A parameterized type gives its first type argument, so Single<Foo> becomes Foo; any other
     * type is returned as it is.
     */
    private fun unwrapType(type: Type): Type {
        return if (type is ParameterizedType) {
            getTypeArgument(0, type)
        } else type
    }

    /**
     * Examples: List<String> gives List, a generic array of T[] gives Object[], a type variable
     * gives Object, and ? extends Foo gives Foo.
     */
    private fun getRawClass(type: Type): Class<*> {
        if (type is Class<*>) {
            return type
        }
        if (type is ParameterizedType) {
            val rawType = type.rawType
            if (rawType is Class<*>) {
                return rawType
            }
            throw IllegalArgumentException()
        }
        if (type is GenericArrayType) {
            val componentType = type.genericComponentType
            // An empty array of the component class is created only to get its array class.
            return java.lang.reflect.Array.newInstance(getRawClass(componentType), 0)
                .javaClass
        }
        if (type is TypeVariable<*>) {
            return Any::class.java
        }
        if (type is WildcardType) {
            return getRawClass(type.upperBounds[0])
        }
        throw IllegalArgumentException("Expected a Class, ParameterizedType, or " +
                "GenericArrayType, but <" + type + "> is of type " + type.javaClass.name)
    }

    private fun getTypeArgument(index: Int, type: ParameterizedType): Type {
        val typeArguments = type.actualTypeArguments
        // The index must be within 0 until the number of type arguments.
        if (index < 0 || index >= typeArguments.size) {
            throw IllegalArgumentException(
                "Index " + index + " not in range [0," + typeArguments.size + ") for " + type
            )
        }
        var paramType = typeArguments[index]
        // A wildcard is replaced by its first upper bound, so Observable<? extends Foo> yields
        // Foo.
        if (paramType is WildcardType) {
            paramType = paramType.upperBounds[0]
        }
        return paramType
    }

    /**
     * Passed as the error handler of the connect timer, so errors there are dropped instead of
     * reaching RxJava's global error handler.
     */
    private object ErrorIgnorer : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            ignore(t)
        }

        private fun ignore(e: Throwable) {}
    }

    /**
     * One queued emit; ack is null for entries from emit and set for entries from emitWithAck.
     */
    class EventDetails(val event: String, val data: Any?, val ack: Ack?) {

        /**
         * Two entries are equal when event, data and ack are all equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EventDetails) return false
            return event == other.event && data == other.data && ack == other.ack
        }

        override fun hashCode(): Int {
            var result = event.hashCode()
            result = 31 * result + (data?.hashCode() ?: 0)
            result = 31 * result + (ack?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "EventDetails(event=$event, data=$data, ack=$ack)"
        }
    }

    /**
     * Policy defaults to INFINITE with value 3000 and the protocol to TLSv1.2; build passes these
     * along with the set values.
     */
    class Builder {
        private var transports: Array<String>? = null
        private var authenticator: Authenticator? = null
        private var gson: Gson? = null
        private var autoConnect = false
        private var reconnectionPolicy = ReconnectionPolicy(INFINITE)
        private var sslProtocol = "TLSv1.2"

        fun setTransports(transport: Array<String>): Builder {
            transports = transport
            return this
        }

        fun setAuthenticator(webSocketAuthenticator: Authenticator): Builder {
            authenticator = webSocketAuthenticator
            return this
        }

        fun setAutoConnect(autoConnect: Boolean): Builder {
            this.autoConnect = autoConnect
            return this
        }

        fun setGson(gson: Gson): Builder {
            this.gson = gson
            return this
        }

        fun build(): SocketManager {
            return SocketManager(
                transports, authenticator, gson, reconnectionPolicy,
                sslProtocol, autoConnect
            )
        }
    }

    /**
     * Supplies credentials and receives the manager through register in the constructor, so it can
     * report new URLs and tokens to onEvent.
     */
    interface Authenticator {
        fun refreshToken()

        fun register(listener: SocketEventListener)

        val url: String?

        val token: String?

        val isAuthRequired: Boolean
    }

    /**
     * value is read as milliseconds for TIME_SPAN and as the maximum error count for COUNT;
     * INFINITE and NEVER ignore it.
     */
    data class ReconnectionPolicy(val policy: Int, val value: Int = 3000)
    companion object {

        const val COUNT = 3 // reconnect upto count

        const val INFINITE = 0 // always reconnect

        const val NEVER = 1 // do not reconnect

        const val TIME_SPAN = 2 // reconnect only upto timespan

        /**
         * Compared without case against the type field of a connect error to decide on a token
         * refresh.
         */
        const val UNAUTHORIZED = "UnauthorizedError"
    }
}
