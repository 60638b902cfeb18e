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

/**
 * Holds the timeline layout's views. Unlike the other bindings here, its bindable variable is the
 * fragment itself, not a view model.
 */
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
@Bindable
protected TimelineFragment fragment;

/**
 * Arguments are positional. tvTitle and tvPlaceholder share a type, so a swap compiles and binds
 * the wrong text views.
 */
protected FragmentTimelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CircleImageView avatar, RelativeLayout rlHeader, RecyclerView recyclerView,
    ShimmerFrameLayout shimmerLayout, Spinner spinner, Toolbar toolbar, TextView tvTitle,
    TextView tvPlaceholder) {
  super(_bindingComponent, _root, _localFieldCount);
  this.imgProfile = avatar;
  this.emptyLayout = rlHeader;
  this.recyclerTimeline = recyclerView;
  this.loadingView = shimmerLayout;
  this.spinnerFilter = spinner;
  this.toolbar = toolbar;
  this.tvTitle = tvTitle;
  this.tvNoData = tvPlaceholder;
}

/**
 * Left abstract, so each subclass decides how setting the fragment updates the layout.
 */
public abstract void setFragment(@Nullable TimelineFragment fragment);
}
