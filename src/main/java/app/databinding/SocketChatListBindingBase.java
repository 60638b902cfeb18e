/*
 * Abstract holder for the chat list layout. It keeps seven views in final public fields and a
 * SocketChatListViewModel that a subclass assigns. ActivitySocketChatListBinding fills these
 * fields from its mapped slots and uses backButton for its only click.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talrilor.kivihealth.ui.socketchat.socketchatlist.SocketChatListViewModel;

public abstract class SocketChatListBindingBase extends ViewDataBinding {

    
    /**
     * Protected and not final, so a subclass assigns it after construction; this class never reads
     * it.
     */
    protected SocketChatListViewModel mViewModel;


    
    public final RelativeLayout placeholderLayout;

    
    public final ImageView backButton;

    
    public final RecyclerView recyclerView;

    
    public final SwipeRefreshLayout refreshLayout;

    
    public final Toolbar toolbar;

    
    public final TextView titleView;

    
    public final TextView placeholderView;
    /**
     * The order matters: titleView and placeholderView are both TextView, so exchanging their
     * arguments would compile and run yet show text in the wrong view.
     */
    protected SocketChatListBindingBase(Object _bindingComponent, View _root, int localFieldCount
        , RelativeLayout placeholderLayout
        , ImageView backButton
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
        , Toolbar toolbar
        , TextView titleView
        , TextView placeholderView
    ) {
        super(_bindingComponent, _root, localFieldCount);
        this.placeholderLayout = placeholderLayout;
        this.backButton = backButton;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
        this.placeholderView = placeholderView;
    }

}
