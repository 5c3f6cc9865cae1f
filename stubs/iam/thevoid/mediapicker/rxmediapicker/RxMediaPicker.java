// Stand-in for iam.thevoid.mediapicker.rxmediapicker.RxMediaPicker of RxMediaPicker (not served here):
// build() opens the system's chooser (pick an image with ACTION_GET_CONTENT, or take a photo with
// ACTION_IMAGE_CAPTURE) from a headless fragment of the activity, and emits the chosen image's Uri,
// cut to a square when a crop area is set; a cancelled choice completes without an item.
package iam.thevoid.mediapicker.rxmediapicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import iam.thevoid.mediapicker.cropper.CropArea;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import rx.Observable;
import rx.Subscriber;

public class RxMediaPicker {
    public static Builder builder(Context context) { return new Builder(context); }

    static File cacheFile(Context context, String extension) {
        File dir = new File(context.getCacheDir(), "mediapicker");
        dir.mkdirs();
        return new File(dir, "IMG_" + System.nanoTime() + extension);
    }

    public static class Builder {
        private final Context context;
        private Purpose.Pick pick;
        private Purpose.Take take;
        private CropArea crop;

        Builder(Context context) { this.context = context; }

        public Builder pick(Purpose.Pick pick) { this.pick = pick; return this; }

        public Builder take(Purpose.Take take) { this.take = take; return this; }

        public Builder crop(CropArea crop) { this.crop = crop; return this; }

        public Observable<Uri> build() {
            return Observable.unsafeCreate(subscriber -> {
                PickerFragment fragment = new PickerFragment();
                fragment.builder = this;
                fragment.subscriber = subscriber;
                ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(fragment, "RxMediaPicker").commitNow();
            });
        }

        Intent intent() {
            Intent get = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (pick == null) return capture;
            Intent chooser = Intent.createChooser(get, null);
            if (take != null) chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] {capture});
            return chooser;
        }
    }

    public static class PickerFragment extends Fragment {
        private static final int REQUEST = 5301;
        Builder builder;
        Subscriber<? super Uri> subscriber;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (builder == null) getParentFragmentManager().beginTransaction().remove(this).commit();
            else startActivityForResult(builder.intent(), REQUEST);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != REQUEST) return;
            getParentFragmentManager().beginTransaction().remove(this).commit();
            if (subscriber.isUnsubscribed()) return;
            try {
                Uri uri = resultCode == Activity.RESULT_OK && data != null ? chosen(data) : null;
                if (uri != null) subscriber.onNext(builder.crop != null ? square(uri) : uri);
                subscriber.onCompleted();
            } catch (IOException e) {
                subscriber.onError(e);
            }
        }

        /** A picked item comes as the data Uri; a photo taken without an output file comes as a thumbnail. */
        private Uri chosen(Intent data) throws IOException {
            if (data.getData() != null) return data.getData();
            Object thumbnail = data.getExtras() == null ? null : data.getExtras().get("data");
            return thumbnail instanceof Bitmap ? save((Bitmap) thumbnail) : null;
        }

        private Uri square(Uri uri) throws IOException {
            Bitmap bitmap;
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) return uri;
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            return save(Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side));
        }

        private Uri save(Bitmap bitmap) throws IOException {
            File file = cacheFile(requireContext(), ".jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return Uri.fromFile(file);
        }
    }
}
