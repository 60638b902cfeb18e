package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.tokbox.VideoTokBoxViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Base for the video call screen. It holds the header, the call controls, the status and timer
 * text, and the publisher and subscriber containers. Every field is final and assigned once.
 */
public abstract class VideoTokBoxBindingBase extends ViewDataBinding {

    
    /**
     * For subclasses to read. Null until set.
     */
    protected VideoTokBoxViewModel mViewModel;


    
    public final ImageButton backButton;

    
    public final RelativeLayout topLayout;

    
    public final TextView nameView;

    
    public final RelativeLayout avatarLayout;

    
    public final CircleImageView avatarView;

    
    public final ImageButton endCallButton;

    
    public final RelativeLayout controlsLayout;

    
    public final ImageView muteIcon;

    
    public final ImageView cameraIcon;

    
    public final ImageView speakerIcon;

    
    public final ImageView videoIcon;

    
    public final ProgressBar progressBar;

    
    public final ProgressBar loadingBar;

    
    public final FrameLayout publisherContainer;

    
    public final TextView statusView;

    
    public final TextView timerView;

    
    public final RelativeLayout subscriberLayout;

    
    public final FrameLayout subscriberContainer;

    
    public final TextView durationView;

    
    public final TextView infoView;

    
    public final LinearLayout bottomLayout;
    /**
     * A subclass must pass views in exactly this parameter order. Several neighbours share a type,
     * such as progressBar and loadingBar, the two FrameLayout containers, and the TextViews, so a
     * reorder would swap them with no cast error.
     */
    protected VideoTokBoxBindingBase(Object _bindingComponent, View _root, int localFieldCount
        , ImageButton backButton
        , RelativeLayout topLayout
        , TextView nameView
        , RelativeLayout avatarLayout
        , CircleImageView avatarView
        , ImageButton endCallButton
        , RelativeLayout controlsLayout
        , ImageView muteIcon
        , ImageView cameraIcon
        , ImageView speakerIcon
        , ImageView videoIcon
        , ProgressBar progressBar
        , ProgressBar loadingBar
        , FrameLayout publisherContainer
        , TextView statusView
        , TextView timerView
        , RelativeLayout subscriberLayout
        , FrameLayout subscriberContainer
        , TextView durationView
        , TextView infoView
        , LinearLayout bottomLayout
    ) {
        // localFieldCount is the number of observed fields handed to ViewDataBinding. The
        // subclasses shown pass 0.
        super(_bindingComponent, _root, localFieldCount);
        this.backButton = backButton;
        this.topLayout = topLayout;
        this.nameView = nameView;
        this.avatarLayout = avatarLayout;
        this.avatarView = avatarView;
        this.endCallButton = endCallButton;
        this.controlsLayout = controlsLayout;
        this.muteIcon = muteIcon;
        this.cameraIcon = cameraIcon;
        this.speakerIcon = speakerIcon;
        this.videoIcon = videoIcon;
        this.progressBar = progressBar;
        this.loadingBar = loadingBar;
        this.publisherContainer = publisherContainer;
        this.statusView = statusView;
        this.timerView = timerView;
        this.subscriberLayout = subscriberLayout;
        this.subscriberContainer = subscriberContainer;
        this.durationView = durationView;
        this.infoView = infoView;
        this.bottomLayout = bottomLayout;
    }

}
