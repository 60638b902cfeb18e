/*
 * Declares the views and the view model field shared by the health-parameters binding; each view
 * is fixed once in the constructor. Subclasses fill these views from their mapped slots and read
 * mHealthParametersViewModel when handling clicks.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionMenu;
import com.talrilor.kivihealth.ui.healthtimeline.HealthParametersViewModel;

public abstract class HealthParametersBinding extends ViewDataBinding {
  public final RelativeLayout cvPlaceholder;

  public final FloatingActionMenu healthParametersFab;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlHeader;

  public final Toolbar toolbar;

  public final TextView tvPlaceholder;

  /**
   * Written by the subclass setter and may stay null, in which case clicks do nothing.
   */
  protected HealthParametersViewModel mHealthParametersViewModel;

  protected HealthParametersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cvPlaceholder, FloatingActionMenu healthParametersFab,
      RecyclerView recyclerView, RelativeLayout rlHeader, Toolbar toolbar, TextView tvPlaceholder) {
    // The field count is forwarded to ViewDataBinding; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvPlaceholder = cvPlaceholder;
    this.healthParametersFab = healthParametersFab;
    this.recyclerView = recyclerView;
    this.rlHeader = rlHeader;
    this.toolbar = toolbar;
    this.tvPlaceholder = tvPlaceholder;
  }
}
