// Stand-in for me.relex.photodraweeview.PhotoDraweeView (not served here): a Fresco drawee showing a
// photo (without the pinch zoom of the original).
package me.relex.photodraweeview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import com.facebook.drawee.view.SimpleDraweeView;

public class PhotoDraweeView extends SimpleDraweeView {
    public PhotoDraweeView(Context context) { super(context); }

    public PhotoDraweeView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setPhotoUri(Uri uri) { setImageURI(uri); }
}
