/*
 * Holds the five views of a terms-acceptance layout: a check box, an accept button, a scroll view,
 * a button row and an outer frame. A subclass finds the views and hands them to the protected
 * constructor, which stores each in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

public abstract class AcceptTermsBaseBinding extends ViewDataBinding {

    public final CheckBox acceptCheck;

    public final Button btAccept;

    public final FrameLayout container;

    public final RelativeLayout rlButton;

    public final ScrollView scroll;

    /**
     * Arguments are positional, and a subclass must pass them in this order.
     */
    protected AcceptTermsBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                     CheckBox acceptCheck, Button btAccept, FrameLayout container, RelativeLayout rlButton, ScrollView scroll) {
        super(bindingComponent, root, localFieldCount);
        this.acceptCheck = acceptCheck;
        this.btAccept = btAccept;
        this.container = container;
        this.rlButton = rlButton;
        this.scroll = scroll;
    }
}
