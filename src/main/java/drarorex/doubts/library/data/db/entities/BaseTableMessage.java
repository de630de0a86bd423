/*
 * Abstract Parcelable base that DoubtMessage and LiveMessage extend; it adds no state.
 */
package drarorex.doubts.library.data.db.entities;

import android.os.Parcelable;

public abstract class BaseTableMessage implements Parcelable {
    public BaseTableMessage() {
    }
}
