/*
 * Abstract base that holds the contact-us layout's views and the ContactUsViewModel for a subclass
 * to bind. The subclass passes the views by position to the constructor. The constructor stores
 * each view in a public final field after the ViewDataBinding setup, so the views cannot be
 * reassigned later.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import contact.ContactUsViewModel;

/**
 * Base for the contact-us layout binding: its views and the ContactUsViewModel the clicks go to.
 */
public abstract class ContactUsBinding extends ViewDataBinding {

    public final Button sendButton;

    public final TextView emailid;

    public final EditText etMessage;

    public final ImageView callIcon;

    public final RelativeLayout rlHeader;

    public final EditText etSubject;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView tvCallUs;

    public final Toolbar toolbar;

    /**
     * Nothing in this class writes this field, so it stays null until a subclass sets it.
     */
    protected ContactUsViewModel contactViewModel;

    /**
     * Arguments are positional; emailmsgedt fills etMessage, subjectedt etSubject and
     * textcallingphoneno tvCallUs.
     */
    protected ContactUsBinding(Object bindingComponent, View root, int localFieldCount,
                               Button sendButton, TextView emailid, EditText emailmsgedt, ImageView callIcon,
                               RelativeLayout rlHeader, EditText subjectedt, TextView textView2,
                               TextView textView3, TextView textView5, TextView textView6,
                               TextView textcallingphoneno, Toolbar toolbar) {
        // The base call must come first and receives whatever local field count the subclass
        // chooses.
        super(bindingComponent, root, localFieldCount);
        // The assignments follow the parameters one to one. Swapping two arguments of the same
        // type in a subclass call would silently attach the wrong view to a field.
        this.sendButton = sendButton;
        this.emailid = emailid;
        this.etMessage = emailmsgedt;
        this.callIcon = callIcon;
        this.rlHeader = rlHeader;
        this.etSubject = subjectedt;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvCallUs = textcallingphoneno;
        this.toolbar = toolbar;
    }
}
