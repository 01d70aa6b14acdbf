/*
 * Configures Glide when it initialises: LocalMedia models are loaded as InputStream through
 * YIDeGuanLoader, and Glide modules declared in the manifest are ignored.
 */
package com.torvodex.yizhida.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.yongchun.library.model.LocalMedia;

import java.io.InputStream;

/**
 * 应用的 Glide 模块：注册 YIDeGuanLoader，使 "image://诊所ID.文件ID" 的图片（LocalMedia）从文件服务器读取。
 */
@GlideModule
public final class YIDeGuanGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // prepend puts this loader ahead of any other registered for LocalMedia to InputStream, so
        // Glide tries it first.
        registry.prepend(LocalMedia.class, InputStream.class, new YIDeGuanLoader.Factory());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
