/*
 * Two static helpers: one reports whether a path ends with a known image extension, ignoring case,
 * and one loads a URL into an ImageView with Glide, caching both the source and the decoded data
 * on disk. The loader skips the request if any argument is null and ignores any exception.
 */
package com.talrilor.kivihealth.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ImageUtils {
    private static final String[] okFileExtensions = new String[] {"jpg", "png", "gif","jpeg"};

    public static boolean isImageFile(String path) {
        for (String extension : okFileExtensions) {
            // Only the path needs lowercasing because every listed extension is already lowercase,
            // so "PHOTO.JPG" matches "jpg".
            if (path.toLowerCase().endsWith(extension)) {
                return true;
            }
        }
        return false;
    }
    public static void loadImage(Context context, ImageView imageView, String imgUrl){
        try {
          if (context != null&&imageView!=null&&imgUrl!=null){
                      // the image currently shown stays visible while loading and on failure
                      Glide.with(context)
                      .load(imgUrl)
                      .diskCacheStrategy(DiskCacheStrategy.ALL)
                      .dontAnimate()
                      .placeholder(imageView.getDrawable())
                      .error(imageView.getDrawable())
                      .into(imageView);
          }
        }catch (Exception ignore){}
    }
}
