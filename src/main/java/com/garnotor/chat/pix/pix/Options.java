/*
 * Fluent set of capture settings: Options.init() creates one with the defaults below, each setter
 * returns this so calls chain, and the object travels to PixActivity inside the intent as a
 * Serializable. Pix.start reads the request code; PixActivity reads the orientation, the camera
 * facing, the video exclusion and the duration limit.
 */
package com.garnotor.chat.pix.pix;

import android.content.pm.ActivityInfo;

import java.io.Serializable;

/**
 * What Pix.start captures: the request code its result comes back with, whether videos may be
 * taken and for how long, the camera to prefer and the screen orientation.
 */
public class Options implements Serializable {
    private int requestCode = 0;
    private int count = 1;
    private boolean frontfacing = false;
    private boolean excludeVideos = false;
    /**
     * Sent to the video camera as MediaStore.EXTRA_DURATION_LIMIT.
     */
    private int videoDurationLimitinSeconds = 40;
    /**
     * Applied as PixActivity's requestedOrientation; the unspecified default leaves the
     * orientation to the system.
     */
    private int screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

    /**
     * Private, so instances come only from init().
     */
    private Options() {
    }

    public static Options init() {
        return new Options();
    }

    public Options setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Options setCount(int count) {
        this.count = count;
        return this;
    }

    public Options setFrontfacing(boolean frontfacing) {
        this.frontfacing = frontfacing;
        return this;
    }

    public Options setExcludeVideos(boolean excludeVideos) {
        this.excludeVideos = excludeVideos;
        return this;
    }

    /**
     * The value is passed on unchecked to the camera intent.
     */
    public Options setVideoDurationLimitinSeconds(int seconds) {
        this.videoDurationLimitinSeconds = seconds;
        return this;
    }

    public Options setScreenOrientation(int screenOrientation) {
        this.screenOrientation = screenOrientation;
        return this;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public boolean isFrontfacing() {
        return frontfacing;
    }

    public boolean isExcludeVideos() {
        return excludeVideos;
    }

    public int getVideoDurationLimitinSeconds() {
        return videoDurationLimitinSeconds;
    }

    public int getScreenOrientation() {
        return screenOrientation;
    }
}
