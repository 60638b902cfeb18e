/*
 * Holds the result of shortening a link: an optional short link, an optional preview link and a
 * list of warnings, each carrying a message. Both types travel as safe parcels. writeToParcel
 * hands the object to its creator's writeContent, which writes each field under its numbered id.
 * The creator's createFromParcel reads those ids back and calls the constructor.
 */
package model.link;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class ShortLinkResult extends AbstractSafeParcelable {

    public static final Parcelable.Creator<ShortLinkResult> CREATOR = new ShortLinkResultCreator();

    @SafeParcelable.Field(id = 1, getter = "getShortLink")
    @Nullable
    private final Uri shortLink;

    @SafeParcelable.Field(id = 2, getter = "getPreviewLink")
    @Nullable
    private final Uri previewLink;

    @SafeParcelable.Field(id = 3, getter = "getWarnings")
    private final List<ShortLinkResult.ShortLinkWarning> warnings;

    public ShortLinkResult(Uri shortLink,
                           Uri previewLink,
                           List<ShortLinkResult.ShortLinkWarning> warnings) {
        this.shortLink = shortLink;
        this.previewLink = previewLink;
        // A null list, as when the parcel lacked field 3, becomes an empty list, so getWarnings
        // never returns null.
        this.warnings = warnings == null ? new ArrayList<>() : warnings;
    }

    public Uri getPreviewLink() {
        return this.previewLink;
    }

    public Uri getShortLink() {
        return this.shortLink;
    }

    public List<ShortLinkResult.ShortLinkWarning> getWarnings() {
        return warnings;
    }

    public void writeToParcel(Parcel dest, int flags) {
        ShortLinkResultCreator.writeContent(this, dest, flags);
    }

    public static class ShortLinkWarning extends AbstractSafeParcelable {

        public static final Parcelable.Creator<ShortLinkWarning> CREATOR = new ShortLinkWarningCreator();
        /**
         * The message is written under id 2, and ShortLinkWarningCreator reads only id 2, so the
         * two ids must change together.
         */
        @SafeParcelable.Field(id = 2, getter = "getMessage")
        private final String message;

        public ShortLinkWarning(String message) {
            this.message = message;
        }

        public String getMessage() {
            return this.message;
        }

        public void writeToParcel(Parcel dest, int flags) {
            ShortLinkWarningCreator.writeContent(this, dest, flags);
        }
    }
}
