/*
 * Stores the five views of a chat row (an avatar, a container and three text views) in public
 * final fields that subclasses fill through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ChatItemBinding extends ViewDataBinding {
    @NonNull
    public final CircleImageView civAvatar;

    @NonNull
    public final LinearLayout llMain;

    @NonNull
    public final TextView tvMessage;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTime;

    /**
     * tvMessage comes before tvName among the parameters, so callers must pass views in exactly
     * this order.
     */
    protected ChatItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              CircleImageView civAvatar, LinearLayout llMain, TextView tvMessage,
                              TextView tvName, TextView tvTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.civAvatar = civAvatar;
        this.llMain = llMain;
        this.tvMessage = tvMessage;
        this.tvName = tvName;
        this.tvTime = tvTime;
    }
}
