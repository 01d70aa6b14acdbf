package com.torvodex.yizhida.glide;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.yongchun.library.model.LocalMedia;

import java.io.InputStream;

/**
 * 实现Glide请求艺得管的图片
 *
 */
public class YIDeGuanLoader implements ModelLoader<LocalMedia, InputStream> {

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull LocalMedia localMedia, int width, int height, @NonNull Options options) {
        // handles accepts every LocalMedia, so this prefix test is the real filter. Returning null
        // tells Glide this loader has nothing for the model. The LocalMedia itself serves as the
        // cache key.
        if (localMedia.getYiDeGuanImageURL().startsWith("image://")) {
            return new LoadData<>(localMedia, new YIDeGuanFetcher(localMedia));
        }
        return null;
    }

    @Override
    public boolean handles(@NonNull LocalMedia localMedia) {
        return true;
    }

    /**
     * 实现Factory
     */
    public static class Factory implements ModelLoaderFactory<LocalMedia, InputStream> {

        private final ModelCache<LocalMedia, LocalMedia> mModelCache = new ModelCache<>(500);

        @NonNull
        @Override
        public ModelLoader<LocalMedia, InputStream> build(@NonNull MultiModelLoaderFactory multiModelLoaderFactory) {
            // Returns a new loader on each call. The loader holds no state, so teardown has
            // nothing to release.
            return new YIDeGuanLoader();
        }

        @Override
        public void teardown() {

        }
    }
}
