/*
 * Holds the force-update screen's button, icon, container layout and toolbar as public final
 * fields set once by a subclass, plus a ForceUpdateViewModel field for subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.forceupdate.ForceUpdateViewModel;

public abstract class ForceUpdateBinding extends ViewDataBinding {
    
    public final Button updateButton;
    public final ImageView icon;
    public final RelativeLayout container;
    public final Toolbar toolbar;
    protected ForceUpdateViewModel viewModel;

    protected ForceUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 Button updateButton, ImageView icon, RelativeLayout activityPasswordReset,
                                 Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.updateButton = updateButton;
        this.icon = icon;
        // The parameter named activityPasswordReset fills container, because arguments match by
        // position, not by name.
        this.container = activityPasswordReset;
        this.toolbar = toolbar;
    }

}
