package model.link;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public class ShortLinkResultCreator implements Parcelable.Creator<ShortLinkResult> {
    public ShortLinkResultCreator() {
    }

    /**
     * Writes fields 1, 2 and 3 between a header opened by a and closed by b; b needs the position
     * a returned, so every field write must stay between them.
     */
    static void writeContent(ShortLinkResult result, Parcel parcel, int flags) {
        int headerPosition = p0.b_2.a(parcel);
        p0.b_2.z(parcel, 1, result.getShortLink(), flags, false);
        p0.b_2.z(parcel, 2, result.getPreviewLink(), flags, false);
        p0.b_2.E(parcel, 3, result.getWarnings(), false);
        p0.b_2.b(parcel, headerPosition);
    }

    @Override
    public ShortLinkResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.I(parcel);
        Uri shortLink = null;
        Uri previewLink = null;
        ArrayList warnings = null;

        // Reads tagged fields until the end offset; unknown ids are skipped by H, so parcels
        // carrying extra fields still read.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.B(parcel);
            switch (SafeParcelReader.u(header)) {
                case 1:
                    shortLink = (Uri)SafeParcelReader.n(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    previewLink = (Uri)SafeParcelReader.n(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    warnings = SafeParcelReader.s(parcel, header, ShortLinkResult.ShortLinkWarning.CREATOR);
                    break;
                default:
                    SafeParcelReader.H(parcel, header);
            }
        }

        // Called after the loop, once every field up to the end offset has been read.
        SafeParcelReader.t(parcel, end);
        // Fields absent from the parcel stay null; a missing warnings list becomes empty in the
        // constructor.
        return new ShortLinkResult(shortLink, previewLink, warnings);
    }

    @Override
    public ShortLinkResult[] newArray(int size) {
        return new ShortLinkResult[size];
    }
}
