package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a constraint layout with three linear sections; it has no variables or inflate
 * helpers.
 */
public abstract class ContentConstraintBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llFirst;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final ConstraintLayout clContainer;

  /**
   * The order of the positional arguments must match the subclass, or views land in the wrong
   * fields.
   */
  protected ContentConstraintBinding(@NonNull final Object _bindingComponent,
      @NonNull final View _root, final int _localFieldCount, @NonNull final LinearLayout llFirst,
      @NonNull final LinearLayout llSecond, @NonNull final LinearLayout llThird,
      @NonNull final ConstraintLayout clContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.clContainer = clContainer;
  }
}
