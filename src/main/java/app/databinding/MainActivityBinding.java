/*
 * Holds the main screen's bottom navigation view, frame wrapper and view pager, each set once from
 * the constructor, plus a MainViewModel field that the subclass fills but never binds.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talrilor.kivihealth.ui.home.MainViewModel;

public abstract class MainActivityBinding extends ViewDataBinding {
  public final BottomNavigationView bottomNavigationView;

  public final View frameLayoutWrapper;

  public final ViewPager viewPager;

  protected MainViewModel mViewModel;

  /**
   * The subclass passes slots 2, 3 and 1 in that order; the frame wrapper arrives as a plain View.
   */
  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationView bottomNavigationView, View frameLayoutWrapper, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNavigationView = bottomNavigationView;
    this.frameLayoutWrapper = frameLayoutWrapper;
    this.viewPager = viewPager;
  }
}
