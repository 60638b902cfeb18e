/*
 * Writes a ShortLinkResult.ShortLinkWarning to a Parcel and rebuilds it from one, keeping its
 * message as field 2 inside a safe-parcel object header.
 */
package model.link;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class ShortLinkWarningCreator implements Parcelable.Creator<ShortLinkResult.ShortLinkWarning> {
    public ShortLinkWarningCreator() {
    }

    static void writeContent(ShortLinkResult.ShortLinkWarning warning, Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 2, warning.getMessage(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public ShortLinkResult.ShortLinkWarning createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Stays null when the parcel holds no field 2, and the warning is then built with a null
        // message.
        String message = null;

        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            // Any field other than id 2 is skipped, so parcels carrying extra fields still read;
            // if id 2 appears more than once, the last value wins.
            if (SafeParcelReader.getFieldId(header) != 2) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                message = SafeParcelReader.createString(parcel, header);
            }
        }

        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ShortLinkResult.ShortLinkWarning(message);
    }

    @Override
    public ShortLinkResult.ShortLinkWarning[] newArray(int size) {
        return new ShortLinkResult.ShortLinkWarning[size];
    }
}
