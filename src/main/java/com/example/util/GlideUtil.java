/*
 * Wrappers over Glide requests: each one ties the load to the given context's lifecycle and puts
 * the result into the view.
 */
package com.example.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide.
 */
public final class GlideUtil {

    private GlideUtil() {
    }

    public static void load(Context context, String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadCircular(Context context, String url, ImageView view) {
        // circleCropTransform crops the image to a circle before it is shown.
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(view);
    }

    public static void loadGif(Activity activity, @DrawableRes int resId, ImageView view) {
        // asGif decodes the resource as an animated GIF drawable, which plays in the view.
        Glide.with(activity).asGif().load(resId).into(view);
    }
}
