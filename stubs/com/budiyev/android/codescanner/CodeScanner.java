// Stand-in for com.budiyev.android.codescanner.CodeScanner of code-scanner (not served here). The camera
// is a device, so the frame comes from the image file that the system property codescanner.image (or
// else the string resource code_scanner_image) names: startPreview() decodes it with zxing on a
// background thread (turning the frame as a held phone would) and hands the code to the decode
// callback there; a missing or unreadable file goes to the error callback, and a frame without a
// code gives no callback, as a camera would.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import java.io.FileNotFoundException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<BarcodeFormat> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(BarcodeFormat.values()));

    private final Context context;
    private int camera = CAMERA_BACK;
    private List<BarcodeFormat> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled;
    private volatile DecodeCallback decodeCallback;
    private volatile ErrorCallback errorCallback;
    private volatile Thread previewThread;

    public CodeScanner(Context context, CodeScannerView view) { this.context = context; }

    public int getCamera() { return camera; }

    public void setCamera(int camera) { this.camera = camera; }

    public List<BarcodeFormat> getFormats() { return formats; }

    public void setFormats(List<BarcodeFormat> formats) { this.formats = formats; }

    public AutoFocusMode getAutoFocusMode() { return autoFocusMode; }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) { this.autoFocusMode = autoFocusMode; }

    public ScanMode getScanMode() { return scanMode; }

    public void setScanMode(ScanMode scanMode) { this.scanMode = scanMode; }

    public boolean isAutoFocusEnabled() { return autoFocusEnabled; }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) { this.autoFocusEnabled = autoFocusEnabled; }

    public boolean isFlashEnabled() { return flashEnabled; }

    public void setFlashEnabled(boolean flashEnabled) { this.flashEnabled = flashEnabled; }

    public DecodeCallback getDecodeCallback() { return decodeCallback; }

    public void setDecodeCallback(DecodeCallback decodeCallback) { this.decodeCallback = decodeCallback; }

    public ErrorCallback getErrorCallback() { return errorCallback; }

    public void setErrorCallback(ErrorCallback errorCallback) { this.errorCallback = errorCallback; }

    public void startPreview() {
        if (previewThread != null) return;
        Thread thread = new Thread(this::scanFrame, "CodeScanner");
        previewThread = thread;
        thread.start();
    }

    public void releaseResources() { previewThread = null; }

    private void scanFrame() {
        Thread self = Thread.currentThread();
        try {
            Result result = decode(framePath());
            DecodeCallback callback = decodeCallback;
            if (result != null && callback != null && previewThread == self) callback.onDecoded(result);
        } catch (Exception e) {
            ErrorCallback callback = errorCallback;
            if (callback != null && previewThread == self) callback.onError(e);
        } finally {
            if (previewThread == self) previewThread = null;
        }
    }

    private String framePath() {
        String path = System.getProperty("codescanner.image");
        if (path != null) return path;
        int id = context.getResources().getIdentifier("code_scanner_image", "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }

    private Result decode(String path) throws FileNotFoundException {
        Bitmap frame = path == null ? null : BitmapFactory.decodeFile(path);
        if (frame == null) throw new FileNotFoundException("no camera frame: " + path);
        int width = frame.getWidth();
        int height = frame.getHeight();
        int[] pixels = new int[width * height];
        frame.getPixels(pixels, 0, width, 0, 0, width, height);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(Collections.singletonMap(DecodeHintType.POSSIBLE_FORMATS, formats));
        // zxing misses a few codes in the frame as taken; a held phone gives later frames at other
        // angles, so the frame is looked at again turned by each quarter turn.
        for (int turn = 0; turn < 4; turn++) {
            try {
                return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))));
            } catch (NotFoundException e) {
                int[] turned = new int[pixels.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) turned[x * height + height - 1 - y] = pixels[y * width + x];
                }
                pixels = turned;
                int oldWidth = width;
                width = height;
                height = oldWidth;
            }
        }
        return null;
    }
}
