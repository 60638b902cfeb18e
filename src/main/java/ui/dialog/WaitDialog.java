/*
 * Shows a full-screen wait dialog whose image plays the loader drawable through Glide; back
 * cancels it but a tap outside does not.
 */
package ui.dialog;

import app.resources.DrawableRes;
import app.resources.IdRes;
import app.resources.LayoutRes;
import app.resources.StyleRes;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class WaitDialog extends Dialog {
    private final Activity activity;

    public WaitDialog(Activity activity) {
        super(activity, StyleRes.Dialog);
        this.activity = activity;
    }

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // getWindow can return null, so the layout is sized only when a window exists.
        if (getWindow() != null) {
            getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }
        setContentView(LayoutRes.dialog_wait);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        ImageView imageView = findViewById(IdRes.image);
        // Glide.with(activity) ties the load to the activity's lifecycle, so it stops when the
        // activity is destroyed.
        Glide.with(activity).load(DrawableRes.loader).into(imageView);
    }
}
