package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickCallbacks;
import contact.ContactUsViewModel;
import app.resources.IdRes;

/**
 * Binds the contact-us layout. Two listeners share _internalCallbackOnClick and are told apart by
 * the id each was created with.
 */
public class ActivityContactUsBinding extends ContactUsBinding implements ClickCallbacks.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1 (all bits set), so bindings are pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mSendClickListener;
    @Nullable
    private final View.OnClickListener mCallClickListener;

    static {
        // Slots 3–12 of the 13-slot bindings array. Slot 0 is the root, 1 the call icon and 2 the
        // send button; those three are found by tag.
        sViewsWithIds.put(IdRes.rlHeader, 3);
        sViewsWithIds.put(IdRes.toolbar, 4);
        sViewsWithIds.put(IdRes.textView2, 5);
        sViewsWithIds.put(IdRes.textcallingphoneno, 6);
        sViewsWithIds.put(IdRes.textView5, 7);
        sViewsWithIds.put(IdRes.emailid, 8);
        sViewsWithIds.put(IdRes.textView3, 9);
        sViewsWithIds.put(IdRes.subjectedt, 10);
        sViewsWithIds.put(IdRes.textView6, 11);
        sViewsWithIds.put(IdRes.emailmsgedt, 12);
    }

    public ActivityContactUsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Id 1 is the call icon's listener and id 2 the send button's, both set in the constructor.
        // Any other id is ignored.
        if (sourceId != 1) {
            if (sourceId == 2) {
                // Copied to a local so the null check and the call see the same object. With no
                // view model the click does nothing.
                ContactUsViewModel contactViewModel = this.contactViewModel;
                if (contactViewModel != null) {
                    contactViewModel.onSendClick();
                }
            }
        } else {
            ContactUsViewModel contactViewModel = this.contactViewModel;
            if (contactViewModel != null) {
                contactViewModel.onCallClick();
            }
        }
    }

    public void setContactViewModel(ContactUsViewModel contactViewModel) {
        this.contactViewModel = contactViewModel;
        synchronized (this) {
            // Bit 1 is never tested in executeBindings. _internalCallbackOnClick reads the view model
            // at click time, so no re-attach is needed.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Bit 2 comes only from invalidateAll. Both listeners are attached together on a full
        // rebind.
        if ((dirtyFlags & 2L) != 0L) {
            sendButton.setOnClickListener(mSendClickListener);
            callIcon.setOnClickListener(mCallClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false. A value of another type throws ClassCastException.
        if (2 == variableId) {
            setContactViewModel((ContactUsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityContactUsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 12 becomes the message field and slot 1 the call icon.
        super(bindingComponent, root, 0, (Button) bindings[2], (TextView) bindings[8],
                (EditText) bindings[12], (ImageView) bindings[1], (RelativeLayout) bindings[3],
                (EditText) bindings[10], (TextView) bindings[5], (TextView) bindings[9], (TextView) bindings[7],
                (TextView) bindings[11], (TextView) bindings[6], (Toolbar) bindings[4]);
        this.sendButton.setTag(null);
        this.callIcon.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // These ids must match the cases in _internalCallbackOnClick. Swapping them swaps which view
        // model method each view calls.
        this.mSendClickListener = new ClickCallbacks(this, 2);
        this.mCallClickListener = new ClickCallbacks(this, 1);
        // Called after both listeners exist, so the first rebind attaches non-null listeners.
        invalidateAll();
    }
}
