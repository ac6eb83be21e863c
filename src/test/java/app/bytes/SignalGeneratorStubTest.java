/*
 * Drives SignalGenerator's binder transact by code under Robolectric. Code 1 reads a wrapped
 * context, an int, a parcelled zzavh and a callback binder, then answers the callback through the
 * executor given to AppComponent. Codes 2 to 4 read binders, and codes 3 and 4 reply with the
 * first. Code 5 makes transact return false. The call helper checks that every handled request is
 * read in full and replied to without an exception.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import app.dynamic.WrappedObject;

import com.google.android.gms.internal.ads.SignalGenerator;
import com.google.android.gms.internal.ads.zzavh;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalGeneratorStubTest {
    private final List<Runnable> executed = new ArrayList<>();
    /**
     * The executor records each task and then runs it inline, so both lists are final by the time
     * transact returns.
     */
    private final SignalGenerator generator = new SignalGenerator(new AppComponent(task -> {
        executed.add(task);
        task.run();
    }));

    @Test
    public void code1GeneratesSignalsAndAnswersTheCallbackOnTheGeneratorsExecutor() throws RemoteException {
        List<String> signals = new ArrayList<>();
        Binder callbackBinder = new Binder();
        // attachInterface under this descriptor makes an in-process queryLocalInterface return
        // this object rather than a proxy.
        callbackBinder.attachInterface(new SignalCallback() {
            @Override
            public void onSuccess(String result) {
                signals.add(result);
            }

            @Override
            public IBinder asBinder() {
                return callbackBinder;
            }
        }, "com.google.android.gms.ads.internal.signals.ISignalCallback");
        // The writes must follow the order in which code 1 reads them, because call() asserts that
        // no request bytes are left over.
        Parcel data = Parcel.obtain();
        data.writeStrongBinder(new WrappedObject(RuntimeEnvironment.getApplication()).asBinder());
        data.writeInt(1);
        new zzavh("unit", "key").writeToParcel(data, 0);
        data.writeStrongBinder(callbackBinder);

        Parcel reply = call(1, data);
        // Only the exception header is in the reply, so code 1 writes no result.
        assertEquals(0, reply.dataAvail());
        assertEquals(1, executed.size());
        assertEquals(1, signals.size());
    }

    @Test
    public void codes2To4ReadTheirBindersAnd3And4WriteBackTheFirstWrapper() throws RemoteException {
        IBinder first = new WrappedObject("first").asBinder();
        IBinder second = new WrappedObject("second").asBinder();
        assertEquals(0, call(2, binders(first)).dataAvail());
        // Code 3 reads both binders but writes back only the first.
        assertSame(first, call(3, binders(first, second)).readStrongBinder());
        assertSame(first, call(4, binders(first)).readStrongBinder());
    }

    @Test
    public void anUnknownCodeIsRefused() throws RemoteException {
        assertFalse(generator.transact(5, Parcel.obtain(), Parcel.obtain(), 0));
    }

    /**
     * Packs the given binders into a new request parcel in argument order.
     */
    private static Parcel binders(IBinder... binders) {
        Parcel data = Parcel.obtain();
        for (IBinder binder : binders) {
            data.writeStrongBinder(binder);
        }
        return data;
    }

    /** Runs a transaction that must be handled, read its whole request and reply with no exception. */
    private Parcel call(int code, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        assertTrue(generator.transact(code, data, reply, 0));
        assertEquals(0, data.dataAvail());
        // readException throws if the stub replied with an exception, which makes such a reply
        // fail the test.
        reply.readException();
        return reply;
    }
}
