/*
 * Connects a video call screen's six buttons to a VideoTokBoxViewModel. Each button gets a
 * ClickCallbacks with an id from 1 to 6, and _internalCallbackOnClick maps that id to the mic,
 * camera, switch-camera, hang-up, answer or decline handler. The view model is read only when a
 * click arrives, so setViewModel just stores it and sets bit 0x1, while listeners are attached on
 * the pass that sees bit 0x2. mapBindings fills a 22-slot array; the private constructor passes 21
 * of those views to the superclass by position and keeps the root itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.tokbox.VideoTokBoxViewModel;

import app.callback.ClickCallbacks;

import com.talrilor.kivihealth.R;

public class ActivityVideoTokBoxBinding extends VideoTokBoxBindingBase
        implements ClickCallbacks.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // Slots 7 to 21 are found by layout id. Slots 1 to 6 (the six clickable buttons) and slot
        // 0 (the root) are not listed, and the private constructor clears their tags.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.calling_view, 7);
        VIEWS_WITH_IDS.put(R.id.quality_warning, 8);
        VIEWS_WITH_IDS.put(R.id.subscriberContainer, 9);
        VIEWS_WITH_IDS.put(R.id.progressSubscriber, 10);
        VIEWS_WITH_IDS.put(R.id.publisherContainer, 11);
        VIEWS_WITH_IDS.put(R.id.progressPublisher, 12);
        VIEWS_WITH_IDS.put(R.id.rlTimer, 13);
        VIEWS_WITH_IDS.put(R.id.textTimer, 14);
        VIEWS_WITH_IDS.put(R.id.bottomControls, 15);
        VIEWS_WITH_IDS.put(R.id.incoming_layout, 16);
        VIEWS_WITH_IDS.put(R.id.userInfo, 17);
        VIEWS_WITH_IDS.put(R.id.civImage, 18);
        VIEWS_WITH_IDS.put(R.id.remoteUser, 19);
        VIEWS_WITH_IDS.put(R.id.tvUserType, 20);
        VIEWS_WITH_IDS.put(R.id.callState, 21);
    }

    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings;
     * the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each listener pairs this binding with one id, and that id, not the field, decides which
     * handler runs.
     */
    private final View.OnClickListener hangUpCallback;
    private final View.OnClickListener cameraCallback;
    private final View.OnClickListener declineCallback;
    private final View.OnClickListener answerCallback;
    private final View.OnClickListener switchCameraCallback;
    private final View.OnClickListener micCallback;
    /**
     * Slot 0, the root. None of the superclass arguments is bindings[0], so the root is kept only
     * here.
     */
    @NonNull
    private final CoordinatorLayout rootLayout;

    public ActivityVideoTokBoxBinding(DataBindingComponent bindingComponent, View root) {
        // 22 is the slot count, indices 0 to 21, with callState in the highest slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        // Reading and clearing the flags under the lock means that if setViewModel runs after the
        // copy, its bit stays for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when 0x2, set by invalidateAll, is present. A pass caused
        // only by setViewModel (0x1) leaves the screen unchanged.
        if ((dirtyFlags & 0x2L) != 0) {
            this.declineButton.setOnClickListener(declineCallback);
            this.answerButton.setOnClickListener(answerCallback);
            this.cameraButton.setOnClickListener(cameraCallback);
            this.micButton.setOnClickListener(micCallback);
            this.switchCameraButton.setOnClickListener(switchCameraCallback);
            this.hangUpButton.setOnClickListener(hangUpCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: on a bound screen, setViewModel(vm) moves mDirtyFlags from 0 to 0x1 and requests a
     * rebind. The listeners already attached keep working and now reach vm, because each case
     * reads mViewModel at click time. Passing null turns later clicks into no-ops.
     */
    public void setViewModel(@Nullable VideoTokBoxViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        switch (viewId) {
            case 1: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                // Each case copies mViewModel into a local variable and calls it only when that
                // local is non-null, so a click before setViewModel is dropped.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onMicClicked();
                }
                break;
            }
            case 2: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onCameraClicked();
                }
                break;
            }
            case 3: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onSwitchCameraClicked();
                }
                break;
            }
            case 4: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onHangUpClicked();
                }
                break;
            }
            case 5: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onAnswerClicked();
                }
                break;
            }
            case 6: {
                // viewModel
                VideoTokBoxViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onDeclineClicked();
                }
                break;
            }
            default:
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (2 == variableId) {
            setViewModel((VideoTokBoxViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivityVideoTokBoxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the order of the superclass constructor's parameters, not in slot
        // order. Reordering these casts would give views to the wrong fields or throw
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[21]
                , (RelativeLayout) bindings[7]
                , (de.hdodenhof.circleimageview.CircleImageView) bindings[18]
                , (ImageButton) bindings[5]
                , (android.widget.RelativeLayout) bindings[16]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ImageView) bindings[4]
                , (ProgressBar) bindings[12]
                , (ProgressBar) bindings[10]
                , (FrameLayout) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[19]
                , (android.widget.RelativeLayout) bindings[13]
                , (FrameLayout) bindings[9]
                , (TextView) bindings[14]
                , (TextView) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
        );
        // The six buttons in slots 1 to 6 are missing from VIEWS_WITH_IDS, so their tags are
        // cleared here along with the root's.
        this.declineButton.setTag(null);
        this.answerButton.setTag(null);
        this.cameraButton.setTag(null);
        this.micButton.setTag(null);
        this.switchCameraButton.setTag(null);
        this.hangUpButton.setTag(null);
        this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Associates the root view with this binding, so DataBindingUtil.getBinding(root) can
        // return it.
        setRootTag(root);
        // The ints must match the cases in _internalCallbackOnClick.
        hangUpCallback = new ClickCallbacks(this, 4);
        cameraCallback = new ClickCallbacks(this, 2);
        declineCallback = new ClickCallbacks(this, 6);
        answerCallback = new ClickCallbacks(this, 5);
        switchCameraCallback = new ClickCallbacks(this, 3);
        micCallback = new ClickCallbacks(this, 1);
        // Requests the first pass with 0x2 set, which is the pass that attaches all six listeners.
        invalidateAll();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
