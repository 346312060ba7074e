/*
 * Checks the Parceler-generated Personalitat$$Parcelable on its own. One object written twice with
 * a shared IdentityCollection must read back as one instance with its fields intact. A stream
 * whose first key is only reserved must be refused.
 */
package com.branerix.advanced_test_rorscharch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Parcel;

import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.Model.Personalitat$$Parcelable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.IdentityCollection;
import org.parceler.ParcelerRuntimeException;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PersonalitatParcelableTest {

    @Test
    public void aSharedReferenceComesBackShared() {
        Personalitat shy = new Personalitat(3, R.drawable.shy, Personalitat.Tipos_personalitats.Shy);
        Parcel parcel = Parcel.obtain();
        IdentityCollection written = new IdentityCollection();
        Personalitat$$Parcelable.write(shy, parcel, 0, written);
        // Sharing the same IdentityCollection across both writes lets the second write refer back
        // to the first. assertSame below depends on that.
        Personalitat$$Parcelable.write(shy, parcel, 0, written);
        parcel.setDataPosition(0);

        IdentityCollection read = new IdentityCollection();
        Personalitat first = Personalitat$$Parcelable.read(parcel, read);
        assertSame(first, Personalitat$$Parcelable.read(parcel, read));
        assertEquals(Personalitat.Tipos_personalitats.Shy, first.getNom());
        assertEquals(R.drawable.shy, first.getImg());
        assertEquals(3, first.getCount());
    }

    @Test(expected = ParcelerRuntimeException.class)
    public void aReservedKeyIsAnInstanceLoop() {
        IdentityCollection identities = new IdentityCollection();
        Parcel parcel = Parcel.obtain();
        // reserve() marks a key as taken but with no object yet. Reading a reference to such a key
        // makes the generated read throw ParcelerRuntimeException, which the test expects.
        parcel.writeInt(identities.reserve());
        parcel.setDataPosition(0);
        Personalitat$$Parcelable.read(parcel, identities);
    }
}
