package com.garnotor.chat.Call.webrtc;

import android.content.Context;
import android.media.AudioManager;

import java.util.HashSet;
import java.util.Set;

/**
 * Audio routing of a call: communication mode while started, speaker or earpiece, microphone
 * mute; reports the selected and available devices to its listener.
 */
public class AppRTCAudioManager {

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private AudioManagerEvents events;
    private AudioDevice defaultAudioDevice = AudioDevice.EARPIECE;
    private boolean started;
    private int savedAudioMode;
    private boolean savedIsSpeakerPhoneOn;
    private boolean savedIsMicrophoneMute;

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void start(AudioManagerEvents audioManagerEvents) {
        if (started) return;
        events = audioManagerEvents;
        savedAudioMode = audioManager.getMode();
        savedIsSpeakerPhoneOn = audioManager.isSpeakerphoneOn();
        savedIsMicrophoneMute = audioManager.isMicrophoneMute();
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        setMicrophoneMute(false);
        started = true;
        selectAudioDevice(defaultAudioDevice);
    }

    public void stop() {
        if (!started) return;
        started = false;
        audioManager.setSpeakerphoneOn(savedIsSpeakerPhoneOn);
        audioManager.setMicrophoneMute(savedIsMicrophoneMute);
        audioManager.setMode(savedAudioMode);
        events = null;
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        defaultAudioDevice = device;
        if (started) selectAudioDevice(device);
    }

    public void setMicrophoneMute(boolean on) {
        audioManager.setMicrophoneMute(on);
    }

    private void selectAudioDevice(AudioDevice device) {
        audioManager.setSpeakerphoneOn(device == AudioDevice.SPEAKER_PHONE);
        Set<AudioDevice> available = new HashSet<>();
        available.add(AudioDevice.SPEAKER_PHONE);
        if (audioManager.isWiredHeadsetOn()) available.add(AudioDevice.WIRED_HEADSET);
        else available.add(AudioDevice.EARPIECE);
        if (events != null) events.onAudioDeviceChanged(device, available);
    }
}
