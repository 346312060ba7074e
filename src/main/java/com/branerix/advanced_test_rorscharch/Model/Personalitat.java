/*
 * Holds one personality type, the image resource shown for it and a tally of how often it has been
 * chosen. The tally changes only through plusCount and lessCount. The fields are package-private
 * and there is a public no-argument constructor, which the Parcelable wrapper in the same package
 * uses to write and rebuild the fields directly.
 */
package com.branerix.advanced_test_rorscharch.Model;

import com.branerix.advanced_test_rorscharch.R;

import org.parceler.Parcel;

@Parcel
public class Personalitat {
    int count;
    int img;
    Tipos_personalitats nom;


    public Personalitat() {

    }

    public Personalitat(int count, int img, Tipos_personalitats nom) {
        this.count = count; this.img = img; this.nom = nom;
    }

    /**
     * Twelve personality types, each carrying the string resource id of its display title.
     */
    public enum Tipos_personalitats {
        Anxious(R.string.Anxious_title_name), Adventurous(R.string.Adventurous_title_name), Emotional(R.string.Emotional_title_name),
        Egocentrism(R.string.Egocentrism_title_name), Shy(R.string.Shy_title_name), Creative(R.string.Creative_title_name),
        Active(R.string.Active_title_name), Impulsive(R.string.Impulsive_title_name), Carefree(R.string.Carefree_title_name),
        Impersonal(R.string.Impersonal_title_name), Dominant(R.string.Dominant_title_name), Insurgent(R.string.Insurgent_title_name);
        private int idString;

        Tipos_personalitats(int idString) {
            this.idString = idString;
        }

        /**
         * Obtenir el nom de la personalitat
         *
         * @return
         */
        public int getIdString() {
            return idString;
        }


    }

    /**
     * Obtenir la quantitat de vegades que s'ha escollit la personalitat
     *
     * @return
     */
    public int getCount() {
        return count;
    }

    /**
     * Each call adds one; two calls on a fresh instance give 2.
     */
    public void plusCount() {
        this.count++;
    }

    /**
     * No lower bound is checked, so a count of 0 becomes -1.
     */
    public void lessCount() {
        this.count--;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public Tipos_personalitats getNom() {
        return nom;
    }

    public void setNom(Tipos_personalitats nom) {
        this.nom = nom;
    }


}
