/*
 * Broadcast receiver that decodes the SMS PDUs carried in the incoming intent and stores a
 * six-digit code found in a message body into the public otp field. Each PDU is decoded with the
 * format extra on Android M and later, and with the single-argument createFromPdu otherwise.
 * Callers read otp after a broadcast arrives; when no message matches, it keeps whatever value it
 * had before.
 */
package drarorex.library.onboarding.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyOTPReceiver extends BroadcastReceiver {


    /**
     * Stays null until some message body contains six consecutive digits.
     */
    public String otp;
    public VerifyOTPReceiver(){

    }
    @Override
    public void onReceive(Context context, Intent intent) {
        String sms = "";

        Bundle bundle = intent.getExtras();
        try{
            if (bundle != null) {
                Object[] pdusObj = (Object[]) bundle.get("pdus");

                // Each PDU is matched on its own, so when several PDUs match, the last one decides
                // otp.
                for (Object aPdusObj : pdusObj) {
                    SmsMessage currentMessage;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        String format = bundle.getString("format");
                        currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj, format);
                    } else {
                        currentMessage = SmsMessage.createFromPdu((byte[]) aPdusObj);
                    }
                    String phoneNumber = currentMessage.getDisplayMessageBody();
                    sms = phoneNumber;
                    // Any run of six digits matches, e.g. "code 4821937" yields "482193".
                    Pattern p = Pattern.compile("[0-9]{6}", Pattern.CASE_INSENSITIVE);
                    Matcher m = p.matcher(sms);
                    // if we found an otp
                    if (m.find()) {
                        otp = m.group(0);
                    }
                }
            }
        }catch (Exception e){
        }
    }

}
