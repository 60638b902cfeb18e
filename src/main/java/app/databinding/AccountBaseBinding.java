package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.talrilor.kivihealth.ui.account.AccountViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the account screen's views for subclasses. Every view field is final and set once, in
 * parameter order.
 */
public abstract class AccountBaseBinding extends ViewDataBinding {

    public final CircleImageView profileImage;

    public final ConstraintLayout layoutMenuOne;

    public final ConstraintLayout layoutMenuTwo;

    public final ConstraintLayout layoutMenuThree;

    public final LinearLayout layoutDetails;

    public final ConstraintLayout layoutMenuFour;

    public final ConstraintLayout layoutMenuFive;

    public final ConstraintLayout layoutMenuSix;

    public final ConstraintLayout layoutMenuSeven;

    public final ConstraintLayout layoutMenuEight;

    public final CircleImageView profileImageLarge;

    public final LinearLayout layoutHeader;

    public final View dividerOne;

    public final View dividerTwo;

    public final View dividerThree;

    public final View dividerFour;

    public final View dividerFive;

    public final View dividerSix;

    public final View dividerSeven;

    public final FrameLayout frameOne;

    public final FrameLayout frameTwo;

    public final FrameLayout frameThree;

    public final FrameLayout frameFour;

    public final FrameLayout frameFive;

    public final FrameLayout frameSix;

    public final FrameLayout frameSeven;

    public final FrameLayout frameEight;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final ImageView iconFour;

    public final ImageView iconFive;

    public final ImageView iconSix;

    public final ImageView iconSeven;

    public final ImageView iconEight;

    public final ImageView iconNine;

    public final ImageView iconTen;

    public final ImageView iconEleven;

    public final ImageView iconTwelve;

    public final ImageView iconThirteen;

    public final ImageView iconFourteen;

    public final ImageView iconFifteen;

    public final ImageView iconSixteen;

    public final View dividerEight;

    public final Toolbar toolbar;

    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final TextView labelFive;

    public final TextView labelSix;

    public final TextView labelSeven;

    public final TextView labelEight;

    public final TextView labelNine;

    public final TextView labelTen;

    public final TextView labelEleven;

    public final TextView labelTwelve;

    public final TextView labelThirteen;

    /**
     * Null until a subclass assigns it, so readers must handle null.
     */
    protected AccountViewModel accountViewModel;

    /**
     * Takes 58 views by position. Same-typed runs (eight menu layouts, eight frames, sixteen
     * icons, thirteen labels, two CircleImageViews) compile in any order. A swap silently binds
     * the wrong view, so the argument order at every call site must match this list.
     */
    protected AccountBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                 CircleImageView profileImage, ConstraintLayout layoutMenuOne, ConstraintLayout layoutMenuTwo, ConstraintLayout layoutMenuThree, LinearLayout layoutDetails, ConstraintLayout layoutMenuFour,
                                 ConstraintLayout layoutMenuFive, ConstraintLayout layoutMenuSix, ConstraintLayout layoutMenuSeven, ConstraintLayout layoutMenuEight, CircleImageView profileImageLarge, LinearLayout layoutHeader,
                                 View dividerOne, View dividerTwo, View dividerThree, View dividerFour, View dividerFive,
                                 View dividerSix, View dividerSeven, FrameLayout frameOne, FrameLayout frameTwo,
                                 FrameLayout frameThree, FrameLayout frameFour, FrameLayout frameFive,
                                 FrameLayout frameSix, FrameLayout frameSeven, FrameLayout frameEight, ImageView iconOne,
                                 ImageView iconTwo, ImageView iconThree, ImageView iconFour, ImageView iconFive,
                                 ImageView iconSix, ImageView iconSeven, ImageView iconEight, ImageView iconNine,
                                 ImageView iconTen, ImageView iconEleven, ImageView iconTwelve,
                                 ImageView iconThirteen, ImageView iconFourteen, ImageView iconFifteen,
                                 ImageView iconSixteen, View dividerEight, Toolbar toolbar, TextView labelOne,
                                 TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive,
                                 TextView labelSix, TextView labelSeven, TextView labelEight, TextView labelNine,
                                 TextView labelTen, TextView labelEleven, TextView labelTwelve, TextView labelThirteen) {
        // localFieldCount is passed straight through.
        super(bindingComponent, root, localFieldCount);
        this.profileImage = profileImage;
        this.layoutMenuOne = layoutMenuOne;
        this.layoutMenuTwo = layoutMenuTwo;
        this.layoutMenuThree = layoutMenuThree;
        // layoutDetails is listed among the menu layouts, not beside layoutHeader. Callers must
        // keep this position.
        this.layoutDetails = layoutDetails;
        this.layoutMenuFour = layoutMenuFour;
        this.layoutMenuFive = layoutMenuFive;
        this.layoutMenuSix = layoutMenuSix;
        this.layoutMenuSeven = layoutMenuSeven;
        this.layoutMenuEight = layoutMenuEight;
        this.profileImageLarge = profileImageLarge;
        this.layoutHeader = layoutHeader;
        // Dividers are typed as plain View, so any view type is accepted without a cast error.
        this.dividerOne = dividerOne;
        this.dividerTwo = dividerTwo;
        this.dividerThree = dividerThree;
        this.dividerFour = dividerFour;
        this.dividerFive = dividerFive;
        this.dividerSix = dividerSix;
        this.dividerSeven = dividerSeven;
        this.frameOne = frameOne;
        this.frameTwo = frameTwo;
        this.frameThree = frameThree;
        this.frameFour = frameFour;
        this.frameFive = frameFive;
        this.frameSix = frameSix;
        this.frameSeven = frameSeven;
        this.frameEight = frameEight;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.iconFive = iconFive;
        this.iconSix = iconSix;
        this.iconSeven = iconSeven;
        this.iconEight = iconEight;
        this.iconNine = iconNine;
        this.iconTen = iconTen;
        this.iconEleven = iconEleven;
        this.iconTwelve = iconTwelve;
        this.iconThirteen = iconThirteen;
        this.iconFourteen = iconFourteen;
        this.iconFifteen = iconFifteen;
        this.iconSixteen = iconSixteen;
        // dividerEight comes after the sixteen icons rather than with the other dividers. Callers
        // must pass it in this position.
        this.dividerEight = dividerEight;
        this.toolbar = toolbar;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
        this.labelTwelve = labelTwelve;
        this.labelThirteen = labelThirteen;
    }
}
