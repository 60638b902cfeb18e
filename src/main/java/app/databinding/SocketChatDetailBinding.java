/*
 * Abstract holder for the chat detail layout. It stores six views in final public fields and a
 * SocketChatDetailViewModel that ActivitySocketChatDetailBinding sets and reads when a click
 * happens.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.socketchat.socketchatdetail.SocketChatDetailViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class SocketChatDetailBinding extends ViewDataBinding {

    
    /**
     * Protected and not final, so a subclass replaces it at any time; this class never reads it.
     */
    protected SocketChatDetailViewModel mViewModel;


    
    public final CircleImageView avatarView;

    
    public final ImageView backButton;

    
    public final ProgressBar progressBar;

    
    public final Toolbar toolbar;

    
    public final TextView nameView;

    
    public final ImageView videoButton;
    /**
     * backButton and videoButton are both ImageView, so swapping their arguments would misassign
     * them without any cast error.
     */
    protected SocketChatDetailBinding(Object _bindingComponent, View _root, int localFieldCount
        , CircleImageView avatarView
        , ImageView backButton
        , ProgressBar progressBar
        , Toolbar toolbar
        , TextView nameView
        , ImageView videoButton
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.avatarView = avatarView;
        this.backButton = backButton;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.nameView = nameView;
        this.videoButton = videoButton;
    }

}
