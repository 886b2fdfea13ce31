/*
 * Image-loader callback that acts only when loading completes. It sets the bitmap on the ImageView
 * given to the constructor, if there is one. It also applies the bitmap as a background to the
 * view the loader passes in.
 */
package com.norterio.fantasyspin.custom.listener;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.FailReason;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class FantasyImageLoadingListener implements ImageLoadingListener {
    ImageView mImageView;
    View mView;
    public FantasyImageLoadingListener(ImageView imageView) {
        mImageView = imageView;
    }

    public FantasyImageLoadingListener(View view) {
        mView = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        if (mImageView != null) {
            mImageView.setImageBitmap(loadedImage);
        }
        // This uses the view supplied by the loader rather than a stored field, so an image and a
        // background can both be set in one callback.
        if (view != null) {
            view.setBackground(new BitmapDrawable(view.getContext().getResources(), loadedImage));
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }
}
