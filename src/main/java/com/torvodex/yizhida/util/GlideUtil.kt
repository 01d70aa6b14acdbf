/*
 * Loads an avatar URL into an ImageView with Glide. While loading it keeps the current drawable,
 * caches on disk and in memory, and skips the fade. On error it falls back to a default picked by
 * gender. loadAva2 adds a circular crop with a gray border.
 */
package com.torvodex.yizhida.util

import android.graphics.Color
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.torvodex.yizhida.R

object GlideUtil {
    fun loadAva(url:String, imageView: ImageView, gender:Int){
        // Only gender 1 selects head_man. Any other value, including 0, selects head_lady.
        val defaultImg =  when(gender){
            1 -> R.drawable.head_man
            else -> R.drawable.head_lady
        }
        Glide.with(imageView)
            .load(url)
            .placeholder(imageView.drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .dontAnimate()
            .error(defaultImg)
            .into(imageView)
    }

    fun loadAva2(url:String, imageView:ImageView, gender:Int){
        val defaultImg =  when(gender){
            1 -> R.drawable.head_man
            else -> R.drawable.head_lady
        }
        Glide.with(imageView)
            .load(url)
            .optionalTransform(CircleCropTransform(1f, Color.GRAY))
            .placeholder(imageView.drawable)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .skipMemoryCache(false)
            .dontAnimate()
            .error(defaultImg)
            .into(imageView)
    }
}
