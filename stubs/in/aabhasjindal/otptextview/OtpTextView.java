// Stand-in for in.aabhasjindal.otptextview.OtpTextView of OtpView (not served here): a one-line numeric
// field for a one-time code of 6 digits.
package in.aabhasjindal.otptextview;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;

public class OtpTextView extends EditText {
    public OtpTextView(Context context) { this(context, null); }

    public OtpTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[] {new InputFilter.LengthFilter(6)});
    }

    public String getOtp() { return getText().toString(); }

    public void setOTP(String otp) { setText(otp); }
}
