/*
 * Shows one image loaded by Glide from the "URL" extra and shares that URL on long press through
 * an ACTION_SEND intent typed image/jpeg.
 */
package com.talrilor.kivihealth.ui.socketchat.chatadapter;

import app.resources.IdRes;
import app.resources.LayoutRes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class ViewImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_view_image);
        Bundle bundle = getIntent().getExtras();
        final String url = bundle.getString("URL", null);
        ImageView imageview = findViewById(IdRes.image_view_large);
        // Without a URL nothing is loaded, and the view stays empty.
        if(url != null) {

            Glide.with(this.getApplicationContext()).
                    load(url).into(imageview);
        }
        imageview.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(url));
                shareIntent.setType("image/jpeg");
                startActivity(shareIntent);
                // Returning false leaves the long click unconsumed, so the view's default
                // long-click handling still runs after the share starts.
                return false;
            }
        });
    }
}
