/*
 * Base binding for the full-image screen that holds the image, the close button and the close row
 * as public final fields, with a bindable FullImageViewModel set by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import fullimage.FullImageViewModel;

public abstract class FullImageBinding extends ViewDataBinding {
@NonNull
public final ImageView fullImage;
@NonNull
public final ImageView closeButton;
@NonNull
public final RelativeLayout closeLayout;
@Bindable
protected FullImageViewModel viewModel;

/**
 * fullImage and closeButton are both ImageView, so only parameter order tells them apart.
 */
protected FullImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
    ImageView fullImage, ImageView closeButton, RelativeLayout closeLayout) {
  super(_bindingComponent, _root, _localFieldCount);
  this.fullImage = fullImage;
  this.closeButton = closeButton;
  this.closeLayout = closeLayout;
}
}
