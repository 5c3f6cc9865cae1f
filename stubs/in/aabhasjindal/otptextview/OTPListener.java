// Stand-in for in.aabhasjindal.otptextview.OTPListener of OtpView (not served here).
package in.aabhasjindal.otptextview;

public interface OTPListener {
    void onInteractionListener();

    void onOTPComplete(String otp);
}
