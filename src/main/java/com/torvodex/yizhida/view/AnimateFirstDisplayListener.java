/*
 * Image-loader listener that puts a loaded bitmap into the ImageView given at construction, but
 * only when that view's tag still equals the image URI. It then fades the view in, but only the
 * first time each URI completes in the process.
 */
package com.torvodex.yizhida.view;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * 图片第一次加载动画渐显
 *
 */
public class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
	ImageView mView;
	/**
	 * Static and synchronized, so all listener instances and threads share the once-per-URI fade
	 * record.
	 */
	static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

	public AnimateFirstDisplayListener(ImageView view){
		mView=view;
	}
	

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		if (loadedImage != null) {
			if(imageUri.equals(mView.getTag())){
				mView.setImageBitmap(loadedImage);
				// Clearing the tag stops a later completion for the same URI from setting the
				// bitmap again.
				mView.setTag("");
			}

			if (!displayedImages.contains(imageUri)) {
				FadeInBitmapDisplayer.animate(mView, 500);
				displayedImages.add(imageUri);
			}
		}
	}
}
