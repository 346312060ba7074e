/*
 * Tests the question screen and provides the takeTest and text helpers that ResultActivityTest
 * also uses. Each question first shows an image and reveals its four answer rows only after
 * fifteen seconds on the main looper's clock. The helpers and tests therefore advance that clock
 * before every tap. The last answer starts the result screen, whose intent carries the winner, the
 * percentages and the total as Parceler-wrapped extras.
 */
package com.branerix.advanced_test_rorscharch;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.Model.Personalitat.Tipos_personalitats;
import com.branerix.advanced_test_rorscharch.Views.ResultActivity;
import com.branerix.advanced_test_rorscharch.Views.TestActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.parceler.Parcels;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    /**
     * Maps answers 1 to 4 to row ids, so takeTest indexes with answer - 1; any other number throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] ANSWER_ROWS = {R.id.liniarOpcio1, R.id.liniarOpcio2, R.id.liniarOpcio3, R.id.liniarOpcio4};

    /**
     * Opens the test from the main screen and taps, for each question once its answers show, the
     * given answer (1 to 4); returns the screen that the last answer opens.
     */
    static Activity takeTest(int... answers) {
        Activity test = Start.tap(Start.launch(), R.id.button_fes_el_test);
        for (int answer : answers) {
            // Fifteen seconds is the delay the test below pins down: answers are still hidden at
            // 14 seconds and shown at 15.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
            test.findViewById(ANSWER_ROWS[answer - 1]).performClick();
        }
        // If fewer answers were given than the test has questions, nothing has been started yet,
        // and Start.next fails on the missing intent.
        return Start.next(test);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void testButtonShowsTheImageAndTheAnswersOnlyAfterFifteenSeconds() {
        Activity test = Start.tap(Start.launch(), R.id.button_fes_el_test);
        assertTrue(test instanceof TestActivity);

        View answers = test.findViewById(R.id.scroll_pregunta);
        ImageView image = test.findViewById(R.id.img);
        assertEquals(R.drawable.image1, shadowOf(image.getDrawable()).getCreatedFromResId());
        assertEquals(View.GONE, answers.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(14));
        assertEquals(View.GONE, answers.getVisibility());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, answers.getVisibility());
        assertEquals(View.GONE, test.findViewById(R.id.ll_img).getVisibility());
        assertEquals(test.getString(R.string.pregunta1), text(test, R.id.pregunta));
        assertEquals(test.getString(R.string.pregunta1resposta4), text(test, R.id.opcio4));
    }

    @Test
    public void aSecondTapOnTheLastAnswerOpensNoSecondResult() {
        Activity test = Start.tap(Start.launch(), R.id.button_fes_el_test);
        for (int question = 1; question <= 20; question++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(15));
            test.findViewById(R.id.liniarOpcio1).performClick();
        }
        shadowOf(getMainLooper()).idle();
        assertEquals(ResultActivity.class.getName(), shadowOf(test).getNextStartedActivity().getComponent().getClassName());
        // Clearing the recorded starts makes the null check below see only what the extra tap
        // does.
        shadowOf(test).clearNextStartedActivities();

        // A tap after the last question must start nothing, so a double tap on the last answer
        // cannot open a second result.
        test.findViewById(R.id.liniarOpcio1).performClick();
        shadowOf(getMainLooper()).idle();
        assertNull(shadowOf(test).getNextStartedActivity());
    }

    @Test
    public void aTieEndsWithTheWinnerOneAboveAndAnotherTiedTypeOneBelowOverAnUnchangedTotal() {
        // Answer 1 everywhere but answer 4 on question 8: Active and Insurgent tie at 7 of 43
        // points, Anxious has 5 and Impersonal none.
        Intent result = takeTest(1, 1, 1, 1, 1, 1, 1, 4, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1).getIntent();
        Personalitat winner = Parcels.unwrap(result.getParcelableExtra("resultatTest"));
        Map<Integer, Integer> percentages = Parcels.unwrap(result.getParcelableExtra("resultatList"));
        int total = Parcels.unwrap(result.getParcelableExtra("resultatTotal"));

        // Either tied type may win; the other is derived from the winner.
        assertTrue(winner.getNom() == Tipos_personalitats.Active || winner.getNom() == Tipos_personalitats.Insurgent);
        Tipos_personalitats other = winner.getNom() == Tipos_personalitats.Active ? Tipos_personalitats.Insurgent : Tipos_personalitats.Active;
        // Active and Insurgent both reach 7 of 43. The winner is raised to 8 and the other lowered
        // to 6, while the total stays 43. So 8/43 = 18.6% shows 18, 6/43 = 13.95% shows 13, and
        // Anxious at 5/43 = 11.6% shows 11.
        assertEquals(8, winner.getCount());
        assertEquals(43, total);
        assertEquals(18, (int) percentages.get(winner.getNom().getIdString()));
        assertEquals(13, (int) percentages.get(other.getIdString()));
        assertEquals(11, (int) percentages.get(Tipos_personalitats.Anxious.getIdString()));
        assertEquals(0, (int) percentages.get(Tipos_personalitats.Impersonal.getIdString()));
    }
}
