package com.garnotor.chat.chatkit.commons.chatvoiceplayerlibrary

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

/**
 * Plays one voice note: a play/pause button, a seek bar and the elapsed or total time. The player
 * is created on the first play and released when the note ends or the view leaves the window.
 */
class VoicePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val button = ImageView(context)
    private val seekBar = SeekBar(context)
    private val time = TextView(context)
    private var path: String? = null
    private var player: MediaPlayer? = null
    private val ticker = object : Runnable {
        override fun run() {
            val p = player ?: return
            seekBar.progress = p.currentPosition
            time.text = clock(p.currentPosition)
            postDelayed(this, 500)
        }
    }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        button.setImageResource(android.R.drawable.ic_media_play)
        addView(button)
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(time)
        button.setOnClickListener { if (player?.isPlaying == true) pause() else play() }
        seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) player?.seekTo(progress)
            }
            override fun onStartTrackingTouch(bar: SeekBar) {}
            override fun onStopTrackingTouch(bar: SeekBar) {}
        })
    }

    /** Sets the note to play (a local file path) and shows its length; the same path again keeps playing. */
    fun setAudio(audioPath: String?) {
        if (audioPath == path) return
        release()
        path = audioPath
        seekBar.progress = 0
        time.text = try {
            MediaMetadataRetriever().run {
                try {
                    setDataSource(audioPath)
                    val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toInt() ?: 0
                    clock(duration)
                } finally {
                    release()
                }
            }
        } catch (e: Exception) {
            ""
        }
    }

    private fun play() {
        val p = player ?: MediaPlayer().let { mp ->
            try {
                mp.apply {
                    setDataSource(path)
                    prepare()
                    setOnCompletionListener { this@VoicePlayerView.release(); seekBar.progress = 0 }
                }
            } catch (e: Exception) {
                mp.release()
                return
            }
        }
        player = p
        seekBar.max = p.duration
        p.start()
        button.setImageResource(android.R.drawable.ic_media_pause)
        post(ticker)
    }

    private fun pause() {
        player?.pause()
        removeCallbacks(ticker)
        button.setImageResource(android.R.drawable.ic_media_play)
    }

    private fun release() {
        removeCallbacks(ticker)
        player?.release()
        player = null
        button.setImageResource(android.R.drawable.ic_media_play)
    }

    override fun onDetachedFromWindow() {
        release()
        super.onDetachedFromWindow()
    }

    private fun clock(ms: Int) = String.format("%d:%02d", ms / 60000, ms / 1000 % 60)
}
