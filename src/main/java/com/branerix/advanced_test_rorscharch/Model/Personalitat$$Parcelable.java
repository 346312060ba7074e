/*
 * Wraps a Personalitat so it can travel in an Android Parcel, using Parceler's IdentityCollection
 * to write each distinct instance once. writeToParcel and CREATOR each start a fresh
 * IdentityCollection and delegate to the static write and read, which other wrappers can call with
 * a shared collection. write emits an identity key and then, the first time only, the fields img,
 * count and nom in that order. read consumes the same sequence, so the two field orders must stay
 * in step.
 */
package com.branerix.advanced_test_rorscharch.Model;

import android.os.Parcel;
import android.os.Parcelable;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

/**
 * Parcel wrapper for a {@link Personalitat}
 */
public class Personalitat$$Parcelable implements Parcelable, ParcelWrapper<Personalitat> {

    /**
     * The wrapped instance; it is returned unchanged by getParcel and is what gets written.
     */
    private Personalitat personalitat;

    public Personalitat$$Parcelable(Personalitat personalitat) {
        this.personalitat = personalitat;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(personalitat, parcel, flags, new IdentityCollection());
    }

    public static void write(Personalitat personalitat, Parcel parcel, int flags, IdentityCollection identityCollection) {
        // getKey returns -1 for an instance not yet seen in this collection; a seen instance is
        // written as its key alone, so shared references come back as one object.
        int identity = identityCollection.getKey(personalitat);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The new key goes first so read can register the object before reading its fields.
            parcel.writeInt(identityCollection.put(personalitat));
            parcel.writeInt(personalitat.img);
            parcel.writeInt(personalitat.count);
            // The enum travels by constant name, with a null string standing for a null nom.
            parcel.writeString(personalitat.nom == null ? null : personalitat.nom.name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Personalitat getParcel() {
        return personalitat;
    }

    public static final Parcelable.Creator<Personalitat$$Parcelable> CREATOR = new Parcelable.Creator<Personalitat$$Parcelable>() {
        @Override
        public Personalitat$$Parcelable createFromParcel(Parcel parcel) {
            return new Personalitat$$Parcelable(read(parcel, new IdentityCollection()));
        }

        @Override
        public Personalitat$$Parcelable[] newArray(int size) {
            return new Personalitat$$Parcelable[size];
        }
    };

    /**
     * Reads a key; a known key returns the already built object, otherwise a new Personalitat is
     * filled from the next int, int and string.
     */
    public static Personalitat read(Parcel parcel, IdentityCollection identityCollection) {
        Personalitat personalitat;
        int identity = parcel.readInt();
        if (identityCollection.containsKey(identity)) {
            if (identityCollection.isReserved(identity)) {
                throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            personalitat = (Personalitat) identityCollection.get(identity);
        } else {
            // The slot is reserved and then filled at once, so a key that is still only reserved
            // signals a construction loop.
            int id = identityCollection.reserve();
            personalitat = new Personalitat();
            identityCollection.put(id, personalitat);
            personalitat.img = parcel.readInt();
            personalitat.count = parcel.readInt();
            String nomName = parcel.readString();
            // Enum.valueOf throws IllegalArgumentException if the name is not one of the twelve
            // constants, for example after a constant is renamed.
            personalitat.nom = nomName == null ? null : Enum.valueOf(Personalitat.Tipos_personalitats.class, nomName);
            // Stored under the key read from the parcel, so later back-references to that key find
            // this object.
            identityCollection.put(identity, personalitat);
        }
        return personalitat;
    }

}
