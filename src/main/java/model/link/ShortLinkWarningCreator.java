package model.link;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public class ShortLinkWarningCreator implements Parcelable.Creator<ShortLinkResult.ShortLinkWarning> {
    public ShortLinkWarningCreator() {
    }

    /**
     * Only the message is written, under id 2, inside the same open and close pair as the result
     * writer.
     */
    static void writeContent(ShortLinkResult.ShortLinkWarning warning, Parcel parcel, int flags) {
        int headerPosition = p0.b_2.a(parcel);
        p0.b_2.A(parcel, 2, warning.getMessage(), false);
        p0.b_2.b(parcel, headerPosition);
    }

    @Override
    public ShortLinkResult.ShortLinkWarning createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        String message = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.B(parcel);
            // Every id other than 2 is skipped, so a parcel without id 2 gives a warning with a
            // null message.
            if (SafeParcelReader.u(header) != 2) {
                SafeParcelReader.H(parcel, header);
            } else {
                message = SafeParcelReader.o(parcel, header);
            }
        }

        SafeParcelReader.t(parcel, end);
        return new ShortLinkResult.ShortLinkWarning(message);
    }

    @Override
    public ShortLinkResult.ShortLinkWarning[] newArray(int size) {
        return new ShortLinkResult.ShortLinkWarning[size];
    }
}
