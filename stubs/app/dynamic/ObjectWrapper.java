// Stand-in for the ads SDK's object wrapper binder interface (not served by any registry).
package app.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public interface ObjectWrapper extends IInterface {
    String DESCRIPTOR = "app.dynamic.ObjectWrapper";

    abstract class Stub extends Binder implements ObjectWrapper {
        protected Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        public static ObjectWrapper asInterface(IBinder binder) {
            return (ObjectWrapper) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
