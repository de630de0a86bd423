package drarorex.library.auth.models;

/**
 * Reply to the check-phone call: the common envelope, whose data is a PhoneCheckResult.
 */
public class CheckPhoneResponse extends BaseResponse {
}
