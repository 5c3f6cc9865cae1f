// Stand-in for iam.thevoid.mediapicker.rxmediapicker.Purpose of RxMediaPicker (not served here): what to
// pick from storage and what to take with the camera.
package iam.thevoid.mediapicker.rxmediapicker;

public interface Purpose {
    enum Pick implements Purpose { IMAGE }

    enum Take implements Purpose { PHOTO }
}
