// Stand-in for iam.thevoid.mediapicker.cropper.CropArea of RxMediaPicker (not served here): the picked
// image is cut to the centred square that holds the circle.
package iam.thevoid.mediapicker.cropper;

public class CropArea {
    private CropArea() { }

    public static CropArea circle() { return new CropArea(); }
}
