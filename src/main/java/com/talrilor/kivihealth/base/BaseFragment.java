/*
 * Base fragment that inflates its layout through data binding, creates the subclass's view model
 * and binds it under the subclass's variable id. The steps run in lifecycle order: onAttach stores
 * the context and host, onCreate creates the view model, onCreateView inflates the binding, and
 * onViewCreated binds the model using the view's lifecycle.
 */
package com.talrilor.kivihealth.base;

import repository.DataManager;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.talrilor.kivihealth.KiviHealthApp;

public abstract class BaseFragment<B extends ViewDataBinding, V extends BaseViewModel> extends Fragment {

    private final DataManager mDataManager = KiviHealthApp.getInstance().getDataManager();
    private View mRootView;
    private V mViewModel;
    private B mViewDataBinding;
    private Context mContext;
    /**
     * Set only when the host is a BaseActivity; it stays null otherwise and is cleared on detach.
     */
    private BaseActivity mActivity;

    public abstract int getLayoutId();

    public abstract BaseViewModel createViewModel();

    public abstract int getBindingVariable();

    public DataManager getDataManager() {
        return mDataManager;
    }

    public B getViewDataBinding() {
        return mViewDataBinding;
    }

    @Override
    public Context getContext() {
        return mContext;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast: createViewModel must return an instance of V.
        mViewModel = (V) createViewModel();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mRootView = mViewDataBinding.getRoot();
        return mRootView;
    }

    @Override
    public void onDetach() {
        mActivity = null;
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        // Creates the model only if onCreate did not, then ties the binding's LiveData observation
        // to the view lifecycle so updates stop once the view is destroyed.
        mViewModel = mViewModel == null ? (V) createViewModel() : mViewModel;
        mViewDataBinding.setVariable(getBindingVariable(), mViewModel);
        mViewDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        mViewDataBinding.executePendingBindings();
    }

    public BaseActivity getBaseActivity() {
        return mActivity;
    }
}
