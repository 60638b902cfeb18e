/*
 * Abstract holder for the splash layout: it stores five views given to its constructor in final
 * public fields, plus a SplashViewModel that subclasses set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.splash.SplashViewModel;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    
    /**
     * Protected and not final, so a subclass assigns it after construction; nothing in this class
     * reads it.
     */
    protected SplashViewModel mViewModel;


    
    public final TextView clinicNameView;

    
    public final ImageView clinicLogoView;

    
    public final ImageView logoView;

    
    public final LinearLayout clinicLayout;

    
    public final LinearLayout defaultLayout;
    /**
     * Subclasses must pass the views in this order. The two ImageView and two LinearLayout
     * parameters would swap silently if reordered.
     */
    protected ActivitySplashBinding(Object _bindingComponent, View _root, int localFieldCount
        , TextView clinicNameView
        , ImageView clinicLogoView
        , ImageView logoView
        , LinearLayout clinicLayout
        , LinearLayout defaultLayout
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.clinicNameView = clinicNameView;
        this.clinicLogoView = clinicLogoView;
        this.logoView = logoView;
        this.clinicLayout = clinicLayout;
        this.defaultLayout = defaultLayout;
    }

}
