/*
 * Binds the QR scanner layout. Unlike the payment and PDF bindings, it holds its own web view and
 * QrScannerViewModel fields instead of getting them from a base class. The constructor maps the
 * two slots, stores them, clears the root's lookup tag, tags the root and calls invalidateAll.
 * setViewModel records the view model and sets bit 0x1, and executeBindings only clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.resources.IdRes;
import qrscanner.QrScannerViewModel;

/**
 * Binds activity_qr_scanner: the root (slot 0) and the web view that shows a scanned page (slot 1,
 * by id). Nothing is bound to expressions.
 */
public class ActivityQrScannerBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // qr_webView goes into slot 1, which the constructor casts to WebView.
        sViewsWithIds.put(IdRes.qr_webView, 1);
    }

    /**
     * Assigned once, from slot 1, in the constructor.
     */
    @NonNull
    public final WebView webView;
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Only setViewModel writes this field; no code in this class reads it.
     */
    @Nullable
    protected QrScannerViewModel mViewModel;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it to 0x2; executeBindings resets it
     * to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityQrScannerBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ActivityQrScannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked.
        super(bindingComponent, root, 0);
        this.webView = (WebView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 2 sets the view model; any other id returns false.
        if (2 == variableId) {
            setViewModel((QrScannerViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(@Nullable QrScannerViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and nothing more, since no view depends on the view model.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
