/*
 * Abstract binding for the timeline screen that exposes eight views as public final fields, among
 * them a shimmer loading layout, a filter spinner and the list. Instead of a view model it holds a
 * bindable TimelineFragment, and setFragment is the abstract method for assigning it.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talrilor.kivihealth.ui.timeline.TimelineFragment;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentTimelineBinding extends ViewDataBinding {
@NonNull
public final CircleImageView imgProfile;
@NonNull
public final RelativeLayout emptyLayout;
@NonNull
public final RecyclerView recyclerTimeline;
@NonNull
public final ShimmerFrameLayout loadingView;
@NonNull
public final Spinner spinnerFilter;
@NonNull
public final Toolbar toolbar;
@NonNull
public final TextView tvTitle;
@NonNull
public final TextView tvNoData;
/**
 * Starts as null; this class never assigns it and leaves that to setFragment.
 */
@Bindable
protected TimelineFragment fragment;

/**
 * Arguments are positional. tvTitle and tvNoData share a type, so a swap compiles and binds the
 * wrong text views.
 */
protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CircleImageView imgProfile, RelativeLayout emptyLayout, RecyclerView recyclerTimeline,
    ShimmerFrameLayout loadingView, Spinner spinnerFilter, Toolbar toolbar, TextView tvTitle,
    TextView tvNoData) {
  super(_bindingComponent, _root, _localFieldCount);
  this.imgProfile = imgProfile;
  this.emptyLayout = emptyLayout;
  this.recyclerTimeline = recyclerTimeline;
  this.loadingView = loadingView;
  this.spinnerFilter = spinnerFilter;
  this.toolbar = toolbar;
  this.tvTitle = tvTitle;
  this.tvNoData = tvNoData;
}

public abstract void setFragment(@Nullable TimelineFragment fragment);
}
