package com.talrilor.kivihealth.ui.healthtimeline.parameters;

/**
 * Callbacks of the add-parameter screen; AddParameterActivity implements them and registers itself
 * through setNavigator.
 */
public interface AddParameterView {

    void onParameterAdded(boolean status);

    void setToolbar();

    void onSubmit();
}
