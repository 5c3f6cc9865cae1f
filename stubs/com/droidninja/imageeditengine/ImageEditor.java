// Stand-in for com.droidninja.imageeditengine.ImageEditor of the image editor library (not served
// here): it edits nothing and hands the images it was given back to the activity, as the editor's
// result would come: onActivityResult(52, RESULT_OK) with the paths in the "EXTRA_IMAGE_PATH" extra.
package com.droidninja.imageeditengine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class ImageEditor {
    private static final int RC_IMAGE_EDITOR = 52;
    private static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";

    public static class Builder {
        private final Activity activity;
        private final ArrayList<String> imagePaths;

        public Builder(Activity activity, ArrayList<String> imagePaths) {
            this.activity = activity;
            this.imagePaths = imagePaths;
        }

        public Builder setStickerAssets(String folderName) { return this; }

        /** Hides an editing tool; there are none here. */
        public Builder disable(int editorType) { return this; }

        public void open() {
            Intent result = new Intent().putStringArrayListExtra(EXTRA_IMAGE_PATH, new ArrayList<>(imagePaths));
            new Handler(Looper.getMainLooper()).post(() -> {
                try {
                    Method onResult = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    onResult.setAccessible(true);
                    onResult.invoke(activity, RC_IMAGE_EDITOR, Activity.RESULT_OK, result);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            });
        }
    }
}
