package model.link;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.ArrayList;

public class ShortLinkResultCreator implements Parcelable.Creator<ShortLinkResult> {
    public ShortLinkResultCreator() {
    }

    /**
     * Writes fields 1, 2 and 3 between a header opened by beginObjectHeader and closed by
     * finishObjectHeader; finishObjectHeader needs the position beginObjectHeader returned, so
     * every field write must stay between them.
     */
    static void writeContent(ShortLinkResult result, Parcel parcel, int flags) {
        int headerPosition = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 1, result.getShortLink(), flags, false);
        SafeParcelWriter.writeParcelable(parcel, 2, result.getPreviewLink(), flags, false);
        SafeParcelWriter.writeTypedList(parcel, 3, result.getWarnings(), false);
        SafeParcelWriter.finishObjectHeader(parcel, headerPosition);
    }

    @Override
    public ShortLinkResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        Uri shortLink = null;
        Uri previewLink = null;
        ArrayList warnings = null;

        // Reads tagged fields until the end offset; unknown ids are skipped by skipUnknownField, so
        // parcels carrying extra fields still read.
        while(parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    shortLink = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 2:
                    previewLink = SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
                    break;
                case 3:
                    warnings = SafeParcelReader.createTypedList(parcel, header, ShortLinkResult.ShortLinkWarning.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
            }
        }

        // Called after the loop, once every field up to the end offset has been read.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Fields absent from the parcel stay null; a missing warnings list becomes empty in the
        // constructor.
        return new ShortLinkResult(shortLink, previewLink, warnings);
    }

    @Override
    public ShortLinkResult[] newArray(int size) {
        return new ShortLinkResult[size];
    }
}
