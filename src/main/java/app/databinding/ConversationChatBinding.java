/*
 * Base binding for the conversation chat screen that stores its eight views, among them the
 * floating action button, the swipe-refresh layout and the list, in public final fields. viewModel
 * is bindable and protected and is set by subclasses; this class only assigns the views in the
 * order its constructor receives them.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;
import com.talrilor.kivihealth.ui.socketchat.conversationchat.ConversationChatViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ConversationChatBinding extends ViewDataBinding {
@NonNull
public final CircleImageView clinicLogo;
@NonNull
public final RelativeLayout cvPlaceholder;
@NonNull
public final FloatingActionButton fab;
@NonNull
public final RecyclerView recyclerView;
@NonNull
public final SwipeRefreshLayout swipeRefreshLayout;
@NonNull
public final Toolbar toolbar;
@NonNull
public final TextView tvPlaceholder;
@NonNull
public final TextView tvTitle;
@Bindable
protected ConversationChatViewModel viewModel;

/**
 * Parameters run alphabetically by field name rather than by layout slot; tvPlaceholder and
 * tvTitle are both TextView, so mixing them up still compiles.
 */
protected ConversationChatBinding(Object _bindingComponent, View _root, int _localFieldCount,
    CircleImageView clinicLogo, RelativeLayout cvPlaceholder, FloatingActionButton fab,
    RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, Toolbar toolbar,
    TextView tvPlaceholder, TextView tvTitle) {
  super(_bindingComponent, _root, _localFieldCount);
  this.clinicLogo = clinicLogo;
  this.cvPlaceholder = cvPlaceholder;
  this.fab = fab;
  this.recyclerView = recyclerView;
  this.swipeRefreshLayout = swipeRefreshLayout;
  this.toolbar = toolbar;
  this.tvPlaceholder = tvPlaceholder;
  this.tvTitle = tvTitle;
}
}
