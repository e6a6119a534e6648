package com.torlavik.kaixinhezi

import android.media.MediaPlayer

object GlobalMediaPlayer {
    private var instance: GlobalMediaPlayer? = null
    var mediaPlayer: MediaPlayer? = null
        private set
    private var isPlaying = false

    /**
     * The player is created only while instance is null, so repeat calls reuse it; after release
     * the next call builds a new one.
     */
    fun getInstance(context: android.content.Context): GlobalMediaPlayer {
        if (instance == null) {
            instance = this
            // 从 res/raw 目录加载音频文件
            mediaPlayer = MediaPlayer.create(context, R.raw.voice_waiting)
            mediaPlayer?.isLooping = true
            mediaPlayer?.setOnCompletionListener { isPlaying = false }
        }
        return instance!!
    }

    fun start() {
        try {
            // a missing or failed player throws here and is recreated below
            if (!mediaPlayer?.isPlaying!!) {
                mediaPlayer?.start()
                isPlaying = true
            }
        }catch (e:Exception){
            // drop the failed or missing player, build it again and start it once
            release()
            getInstance(MyApplication.context)
            mediaPlayer?.start()
        }
    }

    fun pause() {
        // Throws when mediaPlayer is null, for example after release.
        if (mediaPlayer?.isPlaying!!) {
            mediaPlayer?.pause()
            isPlaying = false
        }
    }

    fun isPlaying() = mediaPlayer?.isPlaying == true

    fun release() {
        mediaPlayer?.release()
        mediaPlayer = null
        instance = null
    }
}
