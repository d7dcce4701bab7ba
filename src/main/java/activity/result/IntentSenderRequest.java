/*
 * Holds an IntentSender, an optional fill-in Intent and a pair of flag ints, and moves them across
 * processes as a Parcelable. writeToParcel and CREATOR must use the same order (sender, intent,
 * mask, values), since the parcel carries no field names.
 */
package activity.result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcel;
import android.os.Parcelable;

import intrinsics.KotlinUtils;

public final class IntentSenderRequest implements Parcelable {
    public static final Parcelable.Creator<IntentSenderRequest> CREATOR = new Parcelable.Creator<IntentSenderRequest>() {
        // Reads the fields back in the order writeToParcel wrote them.
        @Override
        public IntentSenderRequest createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the four reads run in the order the
            // fields were written.
            return new IntentSenderRequest(in.readParcelable(IntentSender.class.getClassLoader()), in.readParcelable(Intent.class.getClassLoader()), in.readInt(), in.readInt());
        }

        @Override
        public IntentSenderRequest[] newArray(int size) {
            return new IntentSenderRequest[size];
        }
    };
    public final int flagValues;
    public final int flagsMask;
    public final Intent intent;
    public final IntentSender intentSender;

    public IntentSenderRequest(IntentSender intentSender, Intent intent, int flagsMask, int flagValues) {
        // Only the sender is required; intent is stored without a check and may be null.
        KotlinUtils.checkParameterNotNull(intentSender, "intentSender");
        this.intentSender = intentSender;
        this.intent = intent;
        this.flagsMask = flagsMask;
        this.flagValues = flagValues;
    }

    @Override
    public final int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        KotlinUtils.checkParameterNotNull(parcel, "dest");
        // The flags argument is handed on to both nested parcelables.
        parcel.writeParcelable(this.intentSender, i);
        parcel.writeParcelable(this.intent, i);
        parcel.writeInt(this.flagsMask);
        parcel.writeInt(this.flagValues);
    }
}
