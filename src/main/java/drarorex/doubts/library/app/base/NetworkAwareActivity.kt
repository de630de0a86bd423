/*
 * Extends the base activity with socket-state handling. Each SocketEvent from the view model is
 * combined with the isLoading connectivity flag and mapped to one of four empty hooks that
 * subclasses override. connectionState remembers the last reported failure so the same failure
 * hook is not called twice in a row, and a successful connect clears it. Error messages are parsed
 * as JSON first, which lets subclasses claim them through handleError.
 */
package drarorex.doubts.library.app.base

import android.os.Bundle
import androidx.lifecycle.Observer
import org.json.JSONException
import org.json.JSONObject
import drarorex.doubts.library.domain.config.DoubtsEnums
import drarorex.library.data.socket.SocketEvent
import drarorex.library.utils.animation.showToast

abstract class NetworkAwareActivity<V : BaseSocketViewModel> : BaseActivity<V>() {
    /**
     * Null before any failure or after a connect; otherwise it holds NO_INTERNET or SOCKET_ERROR,
     * whichever hook fired last.
     */
    private var connectionState: DoubtsEnums.ConnectionState? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.observeSocketState().observe(this, Observer<SocketEvent> { socketEvent ->
            if (socketEvent != null) {
                when (socketEvent) {
                    SocketEvent.EVENT_CONNECT -> {
                        connectionState = null
                        onConnected()
                    }
                    // An auth error logs out only a logged-in user; otherwise it is ignored and
                    // leaves connectionState unchanged.
                    SocketEvent.AUTH_ERROR -> if (viewModel.isLoggedIn()) {
                        (application as BaseDocApplication).logout()
                    }
                    // While connectivity is up, every connecting event calls onConnecting with no
                    // deduplication; while it is down, the event counts as no internet.
                    SocketEvent.EVENT_CONNECTING -> if (isLoading) {
                        onConnecting()
                    } else {
                        if (connectionState != DoubtsEnums.ConnectionState.NO_INTERNET) {
                            connectionState = DoubtsEnums.ConnectionState.NO_INTERNET
                            onNoInternet()
                        }
                    }
                    else -> if (isLoading) {
                        if (connectionState != DoubtsEnums.ConnectionState.SOCKET_ERROR) {
                            connectionState = DoubtsEnums.ConnectionState.SOCKET_ERROR
                            onSocketError()
                        }
                    } else {
                        if (connectionState != DoubtsEnums.ConnectionState.NO_INTERNET) {
                            connectionState = DoubtsEnums.ConnectionState.NO_INTERNET
                            onNoInternet()
                        }
                    }
                }
            }
        })
    }

    override fun observeMessages() {
        viewModel.errorMessage.observe(this, Observer<String> { message ->
            if (message != null) {
                try {
                    val jsonObject = JSONObject(message)
                    // A JSON message that handleError does not claim is shown only if it has
                    // error_message, so other JSON is dropped. Text that is not JSON is shown as
                    // it is.
                    if (!handleError(jsonObject)) {
                        if (jsonObject.has("error_message")) {
                            showToast(jsonObject.getString("error_message"))
                        }
                    }
                } catch (e: JSONException) {
                    showToast(message)
                }

            }
        })
    }

    open fun handleError(jsonObject: JSONObject): Boolean {
        return false
    }

    open fun onNoInternet() {

    }

    open fun onConnected() {

    }

    open fun onConnecting() {

    }

    open fun onSocketError() {

    }
}
