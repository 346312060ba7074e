/*
 * Checks the result screen reached by answering all twenty questions through
 * TestActivityTest.takeTest. It covers the winning type, its image and the twelve percentage
 * labels. It also covers the back key returning to the main screen, the share chooser with and
 * without a stored image, and the result intent's three extras surviving a trip through a Parcel.
 */
package com.branerix.advanced_test_rorscharch;

import static com.branerix.advanced_test_rorscharch.TestActivityTest.takeTest;
import static com.branerix.advanced_test_rorscharch.TestActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.widget.ImageView;

import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.Views.MainActivity;
import com.branerix.advanced_test_rorscharch.Views.ResultActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {
    /** Answer 1 to every question: Active leads with 7 of 42 points, no tie. */
    private static final int[] FIRST_ANSWERS = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};

    @Test
    public void twentyAnswersShowTheTopTypeItsImageAndTheTwelvePercentages() {
        Activity result = takeTest(FIRST_ANSWERS);
        assertTrue(result instanceof ResultActivity);

        assertEquals("Active", text(result, R.id.text_resultat_final));
        ImageView image = result.findViewById(R.id.img_resultat_final);
        // getCreatedFromResId checks which drawable resource the ImageView was given, not its
        // pixels.
        assertEquals(R.drawable.active, shadowOf(image.getDrawable()).getCreatedFromResId());
        // The labels show each share cut down to a whole number. Active at 7/42 = 16.7% shows 16.
        // The 4-point types at 4/42 = 9.5% show 9, where rounding would give 10. So the twelve
        // labels add up to 94, not 100.
        assertEquals("16% Active", text(result, R.id.puntuacio_final_active));
        assertEquals("14% Insurgent", text(result, R.id.puntuacio_final_insurgent));
        assertEquals("9% Anxious", text(result, R.id.puntuacio_final_anxious));
        assertEquals("9% Dominant", text(result, R.id.puntuacio_final_dominant));
        assertEquals("9% Impulsive", text(result, R.id.puntuacio_final_impulsive));
        assertEquals("9% Carefree", text(result, R.id.puntuacio_final_carefree));
        assertEquals("9% Shy", text(result, R.id.puntuacio_final_shy));
        assertEquals("9% Adventurous", text(result, R.id.puntuacio_final_adventurous));
        assertEquals("4% Emotional", text(result, R.id.puntuacio_final_emotional));
        assertEquals("2% Egocentric", text(result, R.id.puntuacio_final_egocentrism));
        assertEquals("2% Impersonal", text(result, R.id.puntuacio_final_impersonal));
        assertEquals("2% Creative", text(result, R.id.puntuacio_final_creative));
    }

    @Test
    public void backOnTheResultGoesToTheMainScreen() {
        Activity result = takeTest(FIRST_ANSWERS);
        // Only a key-down is dispatched, with no key-up, so the screen must act on the key-down.
        // Android's default back handling waits for the key-up.
        result.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));

        Intent next = shadowOf(result).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // With CLEAR_TOP, Android reuses an existing main screen and closes the activities above
        // it, instead of stacking a new one.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(result.isFinishing());
    }

    @Test
    public void shareOpensAChooserWithTheTextAndTheImage() throws Exception {
        Activity result = takeTest(FIRST_ANSWERS);
        result.findViewById(R.id.image_compartir).performClick();

        Intent chooser = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Active is my personality in the Advanced Rorschach Test "));
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Decoding the stream shows the URI opens real stored image data through the content
        // resolver, not just that some URI was set.
        assertNotNull(BitmapFactory.decodeStream(result.getContentResolver().openInputStream(image)));
    }

    @Test
    public void shareWithTheGalleryRefusedStillSendsTheText() {
        Activity result = takeTest(FIRST_ANSWERS);
        ShadowContentResolver resolver = shadowOf(result.getContentResolver());
        // The share's image insert gets row id 1, so the URI registered below is the one it writes
        // to. Its output stream then throws SecurityException, as a refused storage permission
        // would.
        resolver.setNextDatabaseIdForInserts(1);
        resolver.registerOutputStreamSupplier(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), () -> {
            throw new SecurityException("storage permission denied");
        });
        result.findViewById(R.id.image_compartir).performClick();

        Intent send = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Active is my personality in the Advanced Rorschach Test "));
        // The failed image write must still leave a send intent, carrying the text and no stream.
        assertNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void theResultCrossesAParcel() {
        Intent sent = takeTest(FIRST_ANSWERS).getIntent();
        Parcel parcel = Parcel.obtain();
        sent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Extras of an Intent read from a parcel stay unparsed until first read. The app's class
        // loader is needed so the Parceler wrappers can be found when getParcelableExtra unpacks
        // them.
        received.setExtrasClassLoader(Personalitat.class.getClassLoader());

        Personalitat before = Parcels.unwrap(sent.getParcelableExtra("resultatTest"));
        Personalitat after = Parcels.unwrap(received.getParcelableExtra("resultatTest"));
        // A different instance shows the Personalitat was rebuilt from the parcel, so the field
        // checks below test the real round trip.
        assertNotSame(before, after);
        assertEquals(before.getNom(), after.getNom());
        assertEquals(before.getImg(), after.getImg());
        assertEquals(before.getCount(), after.getCount());
        // The cast picks assertEquals(Object, Object) for the generic results of unwrap.
        assertEquals((Object) Parcels.unwrap(sent.getParcelableExtra("resultatList")), Parcels.unwrap(received.getParcelableExtra("resultatList")));
        assertEquals((Object) Parcels.unwrap(sent.getParcelableExtra("resultatTotal")), Parcels.unwrap(received.getParcelableExtra("resultatTotal")));
    }
}
