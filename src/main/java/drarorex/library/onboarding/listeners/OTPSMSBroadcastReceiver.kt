/*
 * Listens for SMS Retriever broadcasts and passes the result to one registered listener. On a
 * success status it sends the first run of six digits in the SMS, or the whole text if there is
 * none. On a timeout status it reports the timeout. Other statuses and actions are ignored.
 */
package drarorex.library.onboarding.listeners

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import java.util.regex.Pattern

class OTPSMSBroadcastReceiver : BroadcastReceiver() {

    /**
     * Stays null until setListener is called; results arriving before then are dropped by the safe
     * calls.
     */
    private var listener: OtpListener? = null

    interface OtpListener {
        fun onOtpReceived(otp:String)
        fun onTimeout()
    }

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            val extras = intent.extras
            if (extras != null) {
                val status = extras.get(SmsRetriever.EXTRA_STATUS) as Status

                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        var message = extras.get(SmsRetriever.EXTRA_SMS_MESSAGE) as String
                        // Pull the six-digit code out of the SMS text when present
                        val p = Pattern.compile("[0-9]{6}", Pattern.CASE_INSENSITIVE)
                        val m = p.matcher(message)
                        // For "Code 123456 expires soon", find() yields "123456"; with no
                        // six-digit run the full message is passed on unchanged.
                        if (m.find()) {
                            message = m.group(0)
                        }
                        listener?.onOtpReceived(message)
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        listener?.onTimeout()
                    }
                }
            }
        }
    }

    fun setListener(receiver: OtpListener) {
        this.listener = receiver
    }
}
