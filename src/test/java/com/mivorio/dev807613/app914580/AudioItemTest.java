/*
 * Checks that AudioItem writes to a Parcel exactly what its CREATOR reads back, so that the values
 * after it stay in step.
 */
package com.mivorio.dev807613.app914580;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AudioItemTest {

    @Test
    public void crossesAParcelInStepWithWhatFollows() {
        Parcel parcel = Parcel.obtain();
        // The item is made by reading the still empty parcel, then written into it.
        parcel.writeParcelable(AudioItem.CREATOR.createFromParcel(parcel), 0);
        parcel.writeInt(42);
        parcel.setDataPosition(0);
        assertNotNull(parcel.readParcelable(AudioItem.class.getClassLoader()));
        // Reading 42 here shows that the item used exactly the bytes it wrote.
        assertEquals(42, parcel.readInt());
        parcel.recycle();
    }
}
