/*
 * Abstract holder for the video-call layout. It keeps twenty-one views in final public fields, all
 * assigned once in the constructor, plus a VideoTokBoxViewModel that a subclass sets. It has no
 * behaviour of its own, so any wiring of clicks or flags must come from a subclass, which passes
 * the views through the constructor below.
 */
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

public abstract class VideoTokBoxBindingBase extends ViewDataBinding {

    
    /**
     * Protected and not final, unlike the view fields, so a subclass can set or replace it;
     * nothing in this class reads it.
     */
    protected VideoTokBoxViewModel mViewModel;


    
    /**
     * Every view field is final and set once in the constructor, so it refers to the same view for
     * the binding's lifetime; a null passed in stays null.
     */
    public final ImageButton declineButton;

    
    public final RelativeLayout controlsLayout;

    
    public final TextView callStateView;

    
    public final RelativeLayout callLayout;

    
    public final CircleImageView doctorAvatarView;

    
    /**
     * answerButton and declineButton are both ImageButton, so their argument positions are not
     * checked by any cast.
     */
    public final ImageButton answerButton;

    
    public final RelativeLayout answerLayout;

    
    /**
     * The four ImageView controls are adjacent parameters of one type; only their position in the
     * constructor decides which field each lands in.
     */
    public final ImageView cameraButton;

    
    public final ImageView micButton;

    
    public final ImageView switchCameraButton;

    
    public final ImageView hangUpButton;

    
    public final ProgressBar publisherPlaceholder;

    
    public final ProgressBar subscriberPlaceholder;

    
    public final FrameLayout publisherContainer;

    
    public final TextView qualityWarningView;

    
    public final TextView doctorNameView;

    
    public final RelativeLayout timerLayout;

    
    public final FrameLayout subscriberContainer;

    
    public final TextView durationView;

    
    public final TextView userTypeView;

    
    public final LinearLayout userInfoLayout;
    /**
     * A subclass must pass views in exactly this parameter order. Several neighbours share a type,
     * such as publisherPlaceholder and subscriberPlaceholder, the two FrameLayout containers, and the TextViews, so a
     * reorder would swap them with no cast error.
     */
    protected VideoTokBoxBindingBase(Object _bindingComponent, View _root, int localFieldCount
        , ImageButton declineButton
        , RelativeLayout controlsLayout
        , TextView callStateView
        , RelativeLayout callLayout
        , CircleImageView doctorAvatarView
        , ImageButton answerButton
        , RelativeLayout answerLayout
        , ImageView cameraButton
        , ImageView micButton
        , ImageView switchCameraButton
        , ImageView hangUpButton
        , ProgressBar publisherPlaceholder
        , ProgressBar subscriberPlaceholder
        , FrameLayout publisherContainer
        , TextView qualityWarningView
        , TextView doctorNameView
        , RelativeLayout timerLayout
        , FrameLayout subscriberContainer
        , TextView durationView
        , TextView userTypeView
        , LinearLayout userInfoLayout
    ) {
        // localFieldCount passes straight to ViewDataBinding; this class itself tracks no
        // observable fields.
        super(_bindingComponent, _root, localFieldCount);
        this.declineButton = declineButton;
        this.controlsLayout = controlsLayout;
        this.callStateView = callStateView;
        this.callLayout = callLayout;
        this.doctorAvatarView = doctorAvatarView;
        this.answerButton = answerButton;
        this.answerLayout = answerLayout;
        this.cameraButton = cameraButton;
        this.micButton = micButton;
        this.switchCameraButton = switchCameraButton;
        this.hangUpButton = hangUpButton;
        this.publisherPlaceholder = publisherPlaceholder;
        this.subscriberPlaceholder = subscriberPlaceholder;
        this.publisherContainer = publisherContainer;
        this.qualityWarningView = qualityWarningView;
        this.doctorNameView = doctorNameView;
        this.timerLayout = timerLayout;
        this.subscriberContainer = subscriberContainer;
        this.durationView = durationView;
        this.userTypeView = userTypeView;
        // userInfoLayout is the only LinearLayout parameter, so it is the one argument whose
        // position a type mismatch would catch.
        this.userInfoLayout = userInfoLayout;
    }

}
