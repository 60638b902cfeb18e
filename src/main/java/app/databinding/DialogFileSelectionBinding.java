/*
 * A subclass fills these four views once through the protected constructor, and they stay in
 * public final fields from then on.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the file-selection dialog: its camera, gallery and document options. It has no
 * variables or inflate helpers.
 */
public abstract class DialogFileSelectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout camera;

  @NonNull
  public final LinearLayout gallery;

  @NonNull
  public final LinearLayout pdf;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * Arguments are positional. camera, gallery and pdf share the LinearLayout type, so swapping two
   * of them still compiles but stores the wrong option.
   */
  protected DialogFileSelectionBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final LinearLayout camera,
      @NonNull final LinearLayout gallery, @NonNull final LinearLayout pdf,
      @NonNull final ConstraintLayout clContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.gallery = gallery;
    this.pdf = pdf;
    this.clContainer = clContainer;
  }
}
