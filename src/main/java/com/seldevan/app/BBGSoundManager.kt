/*
 * Singleton that preloads a fixed set of short UI sound effects into one SoundPool and plays them
 * by name at per-sound volumes. init must run before play, which silently does nothing for unknown
 * names or sounds that failed to load. release frees the pool and resets state so that init can
 * load again.
 */
package com.seldevan.app

import android.content.Context
import android.media.AudioAttributes
import android.media.SoundPool

object BBGSoundManager {
    private var soundPool: SoundPool? = null
    private val soundMap = mutableMapOf<String, Int>()
    /**
     * Makes repeated init calls no-ops until release clears it.
     */
    private var isInitialized = false

    fun init(context: Context) {
        if (isInitialized) return

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        // Up to ten effects can play at once.
        soundPool = SoundPool.Builder()
            .setMaxStreams(10)
            .setAudioAttributes(attributes)
            .build()

        // SoundPool loads asynchronously, so a play right after init may be silent; 0 is stored
        // when the pool is null, and play treats 0 as unplayable.
        soundMap["click"] = soundPool?.load(context, R.raw.chip_click, 1) ?: 0
        soundMap["whoosh"] = soundPool?.load(context, R.raw.digital_whooshhh, 1) ?: 0
        soundMap["stash"] = soundPool?.load(context, R.raw.metal_clinkk, 1) ?: 0
        soundMap["fire"] = soundPool?.load(context, R.raw.fire_blastt, 1) ?: 0
        soundMap["lock"] = soundPool?.load(context, R.raw.lockedd, 1) ?: 0
        soundMap["drawer"] = soundPool?.load(context, R.raw.door_openn, 1) ?: 0
        soundMap["click2"] = soundPool?.load(context, R.raw.mechanical_tick, 1) ?: 0
        soundMap["close"] = soundPool?.load(context, R.raw.close, 1) ?: 0
        soundMap["paid"] = soundPool?.load(context, R.raw.pay_success, 1) ?: 0

        isInitialized = true
    }

    fun play(soundName: String) {
        val soundId = soundMap[soundName] ?: return
        if (soundId == 0) return

        // Volume levels
        val volume = when (soundName) {
            "stash" -> 0.05f // Very low
            "drawer" -> 0.6f
            "close" -> 0.6f
            "fire" -> 0.9f
            "lock" -> 0.5f
            "click2" -> 0.4f // Mechanical tick
            "click" -> 0.4f  // Chip click
            else -> 0.8f
        }

        // Priority 1; loop 0 plays once; rate 1f is normal speed.
        soundPool?.play(soundId, volume, volume, 1, 0, 1f)
    }

    fun release() {
        soundPool?.release()
        soundPool = null
        soundMap.clear()
        isInitialized = false
    }
}
