package c0;

import android.os.Parcel;

/**
 * The statics R8 merged here besides gdx's Actions (whose callers use the real Actions): the
 * safe-parcel writing of filter/ and the continuation step of measurement/.
 */
public final class c_2 {
    /**
     * Opens a field with the given id: writes its header with a length to be filled in and returns
     * where its data starts.
     */
    public static int O(Parcel parcel, int id) {
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** Closes the field whose data starts at start by writing its length into its header. */
    public static void P(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** Writes a string field; a null string writes nothing. */
    public static void H(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = O(parcel, id);
        parcel.writeString(value);
        P(parcel, start);
    }

    /** Where UiTask kind 1 hands its runnable on. */
    public static app.dispatch.Dispatcher t() {
        return app.dispatch.Dispatcher.INSTANCE;
    }
}
