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
public final CircleImageView avatar;
@NonNull
public final RelativeLayout rlHeader;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final ShimmerFrameLayout shimmerLayout;
@NonNull
public final Spinner spinner;
@NonNull
public final Toolbar toolbar;
@NonNull
public final TextView tvTitle;
@NonNull
public final TextView tvPlaceholder;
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
  this.avatar = avatar;
  this.rlHeader = rlHeader;
  this.recyclerView = recyclerView;
  this.shimmerLayout = shimmerLayout;
  this.spinner = spinner;
  this.toolbar = toolbar;
  this.tvTitle = tvTitle;
  this.tvPlaceholder = tvPlaceholder;
}

/**
 * Left abstract, so each subclass decides how setting the fragment updates the layout.
 */
public abstract void setFragment(@Nullable TimelineFragment fragment);
}
