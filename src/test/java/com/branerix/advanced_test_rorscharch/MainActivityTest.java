/*
 * Drives the app's first screen in Robolectric through the Start helper. It covers the storage
 * permission request and the toast shown when it is refused, the introduction screen, and paging
 * through the personality cards. The card test reads the title and first list row of the page on
 * screen at each position. It then compares them with a map built from
 * Personalitat.Tipos_personalitats and its string resources.
 */
package com.branerix.advanced_test_rorscharch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.Views.IntroductionActivity;
import com.branerix.advanced_test_rorscharch.Views.MainActivity;
import com.branerix.advanced_test_rorscharch.Views.ValoracioActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherOpensMainScreenAsksStorageAndToastsWhenRefused() {
        Activity main = Start.launch();
        assertTrue(main instanceof MainActivity);
        // Null if the activity requested nothing, in which case the next line fails with
        // NullPointerException rather than an assertion.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);

        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(main.getString(R.string.permision_denied), ShadowToast.getTextOfLatestToast());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void introductionButtonShowsTheTitleAndDescription() {
        Activity intro = Start.tap(Start.launch(), R.id.button_study_of_love);

        assertTrue(intro instanceof IntroductionActivity);
        assertEquals(intro.getString(R.string.introduccio_titol), ((TextView) intro.findViewById(R.id.titol)).getText().toString());
        assertEquals(intro.getString(R.string.introduccio_descripcio), ((TextView) intro.findViewById(R.id.descripcio1)).getText().toString());
    }

    @Test
    public void cardsButtonPagesThroughTheTwelvePersonalities() {
        Activity cards = Start.tap(Start.launch(), R.id.button_valoracio);
        assertTrue(cards instanceof ValoracioActivity);

        ViewPager pager = cards.findViewById(R.id.ec_pager_element);
        Map<String, String> shown = new HashMap<>();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            pager.setCurrentItem(i, false);
            // Idling the main looper lets the pager lay out and attach the page for the new
            // position before its children are read.
            shadowOf(getMainLooper()).idle();
            for (int c = 0; c < pager.getChildCount(); c++) {
                ViewGroup card = (ViewGroup) pager.getChildAt(c);
                // The pager also keeps neighbouring pages as children. Only the child whose left
                // edge equals the scroll offset is the page on screen.
                if (card.getLeft() == pager.getScrollX()) {
                    // Indices follow the card built by ECPagerViewAdapter. Child 0 is the head,
                    // with the title as its first child. Child 1 is the list, whose first row
                    // holds the first comment.
                    TextView title = (TextView) ((ViewGroup) card.getChildAt(0)).getChildAt(0);
                    TextView description = (TextView) ((ListView) card.getChildAt(1)).getChildAt(0);
                    shown.put(title.getText().toString(), description.getText().toString());
                }
            }
        }

        Map<String, String> personalities = new HashMap<>();
        for (Personalitat.Tipos_personalitats type : Personalitat.Tipos_personalitats.values()) {
            // Each type needs a string named <constant>_title_description; otherwise getIdentifier
            // gives 0 and getString throws.
            int description = cards.getResources().getIdentifier(type.name() + "_title_description", "string", cards.getPackageName());
            personalities.put(cards.getString(type.getIdString()), cards.getString(description));
        }
        // Map equality also fails if two pages share a title or a type has no page.
        assertEquals(personalities, shown);
    }
}
