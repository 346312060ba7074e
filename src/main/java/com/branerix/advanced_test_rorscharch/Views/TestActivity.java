/*
 * Runs a timed twenty-question picture quiz that tallies points for twelve personality types and
 * hands the outcome to ResultActivity. onCreate fills the question and counter arrays, then shows
 * question 0 through prepararPregunta, which puts up the picture and, via tempoImg, swaps to the
 * question text 15 seconds later. Each tap on an answer row reaches onClick, which adds points
 * through sumaPunts and then advances count_preg. After the last question it instead loads an
 * interstitial ad, breaks any tie for the top score, turns the counts into percentages and starts
 * the result screen. The counters in array_personalitats are the state every step shares.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.Model.Pregunta;
import com.branerix.advanced_test_rorscharch.R;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.parceler.Parcels;

/**
 * The activity is itself the click listener for all four answer rows, so onClick tells them apart
 * by view id.
 */
public class TestActivity extends AppCompatActivity implements View.OnClickListener
{
    /**
     * Answer texts for the current question, refreshed in prepararPregunta; taps are caught on the
     * row layouts around them, not on these views.
     */
    private TextView opcio1;
    private TextView opcio2;
    private TextView opcio3;
    private TextView opcio4;
    /**
     * Question text, inside scroll_pregunta, which only becomes visible after the picture has been
     * on screen.
     */
    private TextView pregunta;
    /**
     * Clickable rows holding the four answers; onCreate registers this activity on each, and the
     * row's id selects which option of the current question is scored.
     */
    private LinearLayout linear_opcio1;
    private LinearLayout linear_opcio2;
    private LinearLayout linear_opcio3;
    private LinearLayout linear_opcio4;
    /**
     * Picture container; it and scroll_pregunta are toggled in opposite directions so only one of
     * the two is visible at a time.
     */
    private LinearLayout linear_img;
    /**
     * Wraps the question and its answers; hidden while the picture is showing.
     */
    private ScrollView scroll_pregunta;
    private ImageView img;
    /**
     * Icon given the same blink animation as the chronometer for each question.
     */
    private ImageView clock;
    /**
     * Elapsed-time display; onClick resets its base to the current elapsed realtime on every
     * answer, so it shows time spent on the current question.
     */
    private Chronometer chrono;

    /**
     * The twenty questions in the order they are asked; count_preg indexes into it.
     */
    private Pregunta[] preguntes;
    /**
     * One counter per personality type; sumaPunts adds to it during the quiz, and onClick reads
     * it, adjusts ties and converts it to percentages at the end.
     */
    private Personalitat[] array_personalitats;
    /**
     * Index of the question on screen, from 0 to preguntes.length - 1; onClick never moves it past
     * the last question.
     */
    private int count_preg;
    /**
     * Scratch list of the types sharing the highest count, filled only after the last answer; the
     * tie-break removes entries from it.
     */
    private ArrayList<Personalitat> resultatTest;
    /**
     * Set once the last answer is scored and the result screen started; later taps are ignored.
     */
    private boolean testAcabat;

    /**
     * Views must be bound and listeners set before prepararPregunta runs at the end, because it
     * writes into those views straight away.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout has to be set first, or the findViewById calls below find no views.
        setContentView(R.layout.questionary_layout);

        opcio1 = findViewById(R.id.opcio1);
        opcio2 = findViewById(R.id.opcio2);
        opcio3 = findViewById(R.id.opcio3);
        opcio4 = findViewById(R.id.opcio4);
        pregunta = findViewById(R.id.pregunta);
        linear_opcio1 = findViewById(R.id.liniarOpcio1);
        linear_opcio2 = findViewById(R.id.liniarOpcio2);
        linear_opcio3 = findViewById(R.id.liniarOpcio3);
        linear_opcio4 = findViewById(R.id.liniarOpcio4);
        linear_img = findViewById(R.id.ll_img);
        scroll_pregunta = findViewById(R.id.scroll_pregunta);
        img = findViewById(R.id.img);
        clock = findViewById(R.id.clock);

        linear_opcio1.setOnClickListener(this);
        linear_opcio2.setOnClickListener(this);
        linear_opcio3.setOnClickListener(this);
        linear_opcio4.setOnClickListener(this);

        // The chronometer starts counting at creation; tempoImg calls start again for each
        // question.
        chrono = findViewById(R.id.chronometer);
        chrono.start();

        // Twelve counters, one per type. Every type named by any answer array below has an entry
        // here, so sumaPunts finds a match for each. The array order decides the order in which
        // tied types are collected at the end.
        array_personalitats = new Personalitat[12];
        array_personalitats[0] = new Personalitat(0, R.drawable.active, Personalitat.Tipos_personalitats.Active);
        array_personalitats[1] = new Personalitat(0, R.drawable.adventurous, Personalitat.Tipos_personalitats.Adventurous);
        array_personalitats[2] = new Personalitat(0, R.drawable.nervous, Personalitat.Tipos_personalitats.Anxious);
        array_personalitats[3] = new Personalitat(0, R.drawable.carefree, Personalitat.Tipos_personalitats.Carefree);
        array_personalitats[4] = new Personalitat(0, R.drawable.creative, Personalitat.Tipos_personalitats.Creative);
        array_personalitats[5] = new Personalitat(0, R.drawable.dominant, Personalitat.Tipos_personalitats.Dominant);
        array_personalitats[6] = new Personalitat(0, R.drawable.self_love, Personalitat.Tipos_personalitats.Egocentrism);
        array_personalitats[7] = new Personalitat(0, R.drawable.emotional, Personalitat.Tipos_personalitats.Emotional);
        array_personalitats[8] = new Personalitat(0, R.drawable.impersonal, Personalitat.Tipos_personalitats.Impersonal);
        array_personalitats[9] = new Personalitat(0, R.drawable.impulsive, Personalitat.Tipos_personalitats.Impulsive);
        array_personalitats[10] = new Personalitat(0, R.drawable.insurgent, Personalitat.Tipos_personalitats.Insurgent);
        array_personalitats[11] = new Personalitat(0, R.drawable.shy, Personalitat.Tipos_personalitats.Shy);

        // Each question is built from a question string, four answer strings, four arrays of
        // personality types and a picture. Every type in the tapped option's array earns one
        // point. Array lengths range from one to four, so an answer can award between one and four
        // points.
        preguntes = new Pregunta[20];
        preguntes[0] = new Pregunta( getString(R.string.pregunta1), getString(R.string.pregunta1resposta1),
                getString(R.string.pregunta1resposta2), getString(R.string.pregunta1resposta3), getString(R.string.pregunta1resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional,
                        Personalitat.Tipos_personalitats.Insurgent, Personalitat.Tipos_personalitats.Egocentrism,
                        Personalitat.Tipos_personalitats.Dominant},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy,
                        Personalitat.Tipos_personalitats.Impersonal, Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Active}, R.drawable.image1);
        preguntes[1] = new Pregunta( getString(R.string.pregunta2), getString(R.string.pregunta2resposta1),
                getString(R.string.pregunta2resposta2), getString(R.string.pregunta2resposta3), getString(R.string.pregunta2resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Insurgent, Personalitat.Tipos_personalitats.Dominant},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Impersonal,
                        Personalitat.Tipos_personalitats.Shy, Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Emotional, Personalitat.Tipos_personalitats.Egocentrism},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Active}, R.drawable.image2);
        // Impulsive appears in three of this question's four arrays and Creative in two, so most
        // answers here raise one of those counters.
        preguntes[2] = new Pregunta( getString(R.string.pregunta3), getString(R.string.pregunta3resposta1),
                getString(R.string.pregunta3resposta2), getString(R.string.pregunta3resposta3), getString(R.string.pregunta3resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Impulsive,
                        Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Impulsive},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Active},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Emotional, Personalitat.Tipos_personalitats.Impulsive},
                R.drawable.image3);
        preguntes[3] = new Pregunta( getString(R.string.pregunta4), getString(R.string.pregunta4resposta1),
                getString(R.string.pregunta4resposta2), getString(R.string.pregunta4resposta3), getString(R.string.pregunta4resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional,
                        Personalitat.Tipos_personalitats.Egocentrism},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Insurgent, Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Shy, Personalitat.Tipos_personalitats.Impersonal},
                R.drawable.image4);
        preguntes[4] = new Pregunta( getString(R.string.pregunta5), getString(R.string.pregunta5resposta1),
                getString(R.string.pregunta5resposta2), getString(R.string.pregunta5resposta3), getString(R.string.pregunta5resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Shy, Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Dominant, Personalitat.Tipos_personalitats.Egocentrism},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Impersonal, Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Active, Personalitat.Tipos_personalitats.Impulsive}, R.drawable.image5);
        preguntes[5] = new Pregunta( getString(R.string.pregunta6), getString(R.string.pregunta6resposta1),
                getString(R.string.pregunta6resposta2), getString(R.string.pregunta6resposta3), getString(R.string.pregunta6resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional,
                        Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy,
                        Personalitat.Tipos_personalitats.Dominant},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Active, Personalitat.Tipos_personalitats.Impersonal},
                R.drawable.image6);
        preguntes[6] = new Pregunta( getString(R.string.pregunta7), getString(R.string.pregunta7resposta1),
                getString(R.string.pregunta7resposta2), getString(R.string.pregunta7resposta3), getString(R.string.pregunta7resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy,
                        Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impersonal},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Egocentrism}, R.drawable.image7);
        preguntes[7] = new Pregunta( getString(R.string.pregunta8), getString(R.string.pregunta8resposta1),
                getString(R.string.pregunta8resposta2), getString(R.string.pregunta8resposta3), getString(R.string.pregunta8resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy,
                        Personalitat.Tipos_personalitats.Impersonal},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Adventurous, Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Dominant, Personalitat.Tipos_personalitats.Insurgent},
                R.drawable.image8);
        preguntes[8] = new Pregunta( getString(R.string.pregunta9), getString(R.string.pregunta9resposta1),
                getString(R.string.pregunta9resposta2), getString(R.string.pregunta9resposta3), getString(R.string.pregunta9resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Insurgent,
                        Personalitat.Tipos_personalitats.Adventurous},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree}, R.drawable.image9);
        preguntes[9] = new Pregunta( getString(R.string.pregunta10), getString(R.string.pregunta10resposta1),
                getString(R.string.pregunta10resposta2), getString(R.string.pregunta10resposta3), getString(R.string.pregunta10resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Impulsive, Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Adventurous},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Shy},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Active}, R.drawable.image10);
        preguntes[10] = new Pregunta( getString(R.string.pregunta11), getString(R.string.pregunta11resposta1),
                getString(R.string.pregunta11resposta2), getString(R.string.pregunta11resposta3), getString(R.string.pregunta11resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Active},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Impulsive},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Egocentrism}, R.drawable.image11);
        preguntes[11] = new Pregunta( getString(R.string.pregunta12), getString(R.string.pregunta12resposta1),
                getString(R.string.pregunta12resposta2), getString(R.string.pregunta12resposta3), getString(R.string.pregunta12resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Dominant},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Active}, R.drawable.image12);
        preguntes[12] = new Pregunta( getString(R.string.pregunta13), getString(R.string.pregunta13resposta1),
                getString(R.string.pregunta13resposta2), getString(R.string.pregunta13resposta3), getString(R.string.pregunta13resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impulsive},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Impersonal}, R.drawable.image13);
        preguntes[13] = new Pregunta( getString(R.string.pregunta14), getString(R.string.pregunta14resposta1),
                getString(R.string.pregunta14resposta2), getString(R.string.pregunta14resposta3), getString(R.string.pregunta14resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Impulsive,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Active},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Carefree, Personalitat.Tipos_personalitats.Insurgent}, R.drawable.image14);
        preguntes[14] = new Pregunta( getString(R.string.pregunta15), getString(R.string.pregunta15resposta1),
                getString(R.string.pregunta15resposta2), getString(R.string.pregunta15resposta3), getString(R.string.pregunta15resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Impersonal},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Dominant}, R.drawable.image15);
        preguntes[15] = new Pregunta( getString(R.string.pregunta16), getString(R.string.pregunta16resposta1),
                getString(R.string.pregunta16resposta2), getString(R.string.pregunta16resposta3), getString(R.string.pregunta16resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Active,
                        Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impersonal},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Impulsive,
                        Personalitat.Tipos_personalitats.Shy}, R.drawable.image16);
        preguntes[16] = new Pregunta( getString(R.string.pregunta17), getString(R.string.pregunta17resposta1),
                getString(R.string.pregunta17resposta2), getString(R.string.pregunta17resposta3), getString(R.string.pregunta17resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Active},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Adventurous,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impulsive}, R.drawable.image17);
        preguntes[17] = new Pregunta( getString(R.string.pregunta18), getString(R.string.pregunta18resposta1),
                getString(R.string.pregunta18resposta2), getString(R.string.pregunta18resposta3), getString(R.string.pregunta18resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Dominant,
                        Personalitat.Tipos_personalitats.Insurgent},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Emotional,
                        Personalitat.Tipos_personalitats.Impersonal, Personalitat.Tipos_personalitats.Egocentrism},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impulsive},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Shy}, R.drawable.image18);
        preguntes[18] = new Pregunta( getString(R.string.pregunta19), getString(R.string.pregunta19resposta1),
                getString(R.string.pregunta19resposta2), getString(R.string.pregunta19resposta3), getString(R.string.pregunta19resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree,
                        Personalitat.Tipos_personalitats.Impulsive},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Egocentrism},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Impersonal}, R.drawable.image19);
        preguntes[19] = new Pregunta( getString(R.string.pregunta20), getString(R.string.pregunta20resposta1),
                getString(R.string.pregunta20resposta2), getString(R.string.pregunta20resposta3), getString(R.string.pregunta20resposta4),
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Carefree},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Creative,
                        Personalitat.Tipos_personalitats.Impulsive, Personalitat.Tipos_personalitats.Emotional},
                new Personalitat.Tipos_personalitats[]{Personalitat.Tipos_personalitats.Anxious,
                        Personalitat.Tipos_personalitats.Active}, R.drawable.image20);

        // Stays empty until the final answer; count_preg starts at the first question.
        resultatTest = new ArrayList<>();
        count_preg = 0;

        // Shows the first question; every later one is shown from onClick.
        prepararPregunta(preguntes[count_preg]);
    }

    /**
     * Puts question p on screen in picture mode: the question panel is hidden and the picture
     * shown. All texts are set now, so they are ready when the delayed step in tempoImg reveals
     * them.
     */
    private void prepararPregunta(Pregunta p)
    {
        scroll_pregunta.setVisibility(View.GONE);
        linear_img.setVisibility(View.VISIBLE);
        // getImg supplies the drawable resource id given as the last constructor argument of the
        // question.
        img.setImageResource(p.getImg());
        pregunta.setText(p.getStr_pregunta());
        opcio1.setText(p.getStr_opcio1());
        opcio2.setText(p.getStr_opcio2());
        opcio3.setText(p.getStr_opcio3());
        opcio4.setText(p.getStr_opcio4());

        tempoImg();
    }

    /**
     * Blinks the clock icon and chronometer, then schedules the switch from picture to question
     * 15000 ms later. The Handler is created on the thread running the activity callbacks and uses
     * that thread's looper, so the Runnable runs there too and may change view visibility.
     */
    public void tempoImg()
    {
        // A fresh animation is loaded for every question and shared by both views; reset rewinds
        // it before use.
        Animation blink = AnimationUtils.loadAnimation(this, R.anim.blink);
        blink.reset();
        clock.setAnimation(blink);
        chrono.startAnimation(blink);
        chrono.start();

        // Show the image for 15 seconds, then switch to the question
        Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                // Reveals the question and answers and hides the picture, the reverse of what
                // prepararPregunta set.
                scroll_pregunta.setVisibility(View.VISIBLE);
                linear_img.setVisibility(View.GONE);
            }
        }, 15000);
    }

    /**
     * Scores the tapped row's option for the current question, then either shows the next question
     * or finishes the test. Once testAcabat is set, every later tap returns at once. Without that
     * guard, another tap after the last question would score it again and start ResultActivity a
     * second time.
     */
    @Override
    public void onClick(View v)
    {
        if(testAcabat)
        {
            return;
        }
        // Each row id picks the matching option's type array from the question at count_preg.
        switch(v.getId())
        {
            case R.id.liniarOpcio1:
                sumaPunts(preguntes[count_preg].getOpcio1());
                break;
            case R.id.liniarOpcio2:
                sumaPunts(preguntes[count_preg].getOpcio2());
                break;
            case R.id.liniarOpcio3:
                sumaPunts(preguntes[count_preg].getOpcio3());
                break;
            case R.id.liniarOpcio4:
                sumaPunts(preguntes[count_preg].getOpcio4());
                break;
        }

        // Restarts the displayed time from zero for whatever comes next.
        chrono.setBase(SystemClock.elapsedRealtime());
        // True while another question follows the current one: with twenty questions, count_preg
        // values 0 to 18 advance and 19 ends the test.
        if(preguntes.length > count_preg + 1)
        {
            count_preg++;
            prepararPregunta(preguntes[count_preg]);
        }
        else
        {
            // Set before any ad or result work, so taps that arrive while the result screen opens
            // are ignored.
            testAcabat = true;
            // A new interstitial is stored in MainActivity's static field each time a test ends,
            // replacing any earlier one.
            MainActivity.mInterstitialAd = new InterstitialAd(this);
            MainActivity.mInterstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

            // A default request with no extra options.
            AdRequest adRequest = new AdRequest.Builder().build();
            MainActivity.mInterstitialAd.loadAd(adRequest);
            // The listener shows the ad only after it loads. If loading fails, a StartApp ad is
            // shown instead, using the base context.
            MainActivity.mInterstitialAd.setAdListener(new AdListener()
            {
                @Override
                public void onAdLoaded()
                {
                    showInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int errorCode)
                {
                    // The new StartAppAd is kept in MainActivity.startAppAd, while the ad itself
                    // is shown through the static showAd call.
                    MainActivity.startAppAd = new StartAppAd(getBaseContext());
                    StartAppAd.showAd(getBaseContext());
                }
            });

            // A single pass finds the highest count, collects every type at that count into
            // resultatTest and sums all counts into total. A strictly higher count clears the
            // list. Types at 0 seen while max is still 0 join the list, then are dropped once a
            // higher count appears. Example: two types at 8, one at 5 and the rest at 0 give max
            // 8, two entries in resultatTest and total 21.
            int max = 0, total = 0;
            HashMap<Integer, Integer> percentatges = new HashMap<>();
            for(Personalitat p : array_personalitats)
            {
                if(p.getCount() > max)
                {
                    max = p.getCount();
                    resultatTest.clear();
                    resultatTest.add(p);
                }
                else if(p.getCount() == max)
                {
                    resultatTest.add(p);
                }
                // total counts every point awarded, so it is positive whenever any single count
                // is; that keeps the percentage division below from dividing by zero.
                total += p.getCount();
            }

            // On a tie, a random winner gains a point and another tied one loses a point
            Random randomGenerator = new Random();
            // The list always holds at least one type, so the bound is positive. With a single top
            // type, nextInt(1) returns 0 and that type wins; otherwise the winner is drawn
            // uniformly among the tied types.
            int index = randomGenerator.nextInt(resultatTest.size());
            Personalitat personalitatFinal = resultatTest.remove(index);
            // Runs only when other types were tied. One of the remaining tied types is drawn as
            // loser; the winner gains a point and the loser drops one, so their sum and total stay
            // the same. Example: two types at 8 out of 21 become 9 and 7, still out of 21.
            if(resultatTest.size() > 0)
            {
                index = randomGenerator.nextInt(resultatTest.size());
                // With three or more tied, only one loser is drawn. Three types at 8 become 9, 7
                // and an untouched 8.
                Personalitat personalitatFinalLoser = resultatTest.remove(index);

                // The twelve types are distinct, so this loop changes the winner once and the
                // loser once. resultatTest holds the same objects as array_personalitats, so the
                // changes appear in the counters read below.
                for (Personalitat p : array_personalitats)
                {
                    if(p.getNom().equals(personalitatFinal.getNom()))
                    {
                        personalitatFinal.plusCount();
                    }
                    else if(p.getNom().equals(personalitatFinalLoser.getNom()))
                    {
                        personalitatFinalLoser.lessCount();
                    }
                }
            }
            // Turns each count into an integer percentage of total, truncated by integer division,
            // so the values can add up to less than 100. Example: count 9 of total 21 gives 900 /
            // 21 = 42. Types with no points get 0 without dividing.
            for(Personalitat p : array_personalitats)
            {
                int percent = 0;
                if (p.getCount() > 0)
                {
                    percent = p.getCount() * 100 / total;
                }
                // Keyed by the integer from getIdString of the type, so every type, including
                // those at 0, has an entry.
                percentatges.put(p.getNom().getIdString(), percent);
            }
            // ResultActivity receives the winner, the percentage map and total under these three
            // keys, each wrapped with Parceler. This activity is not finished here; testAcabat
            // stops it from scoring again.
            Intent i = new Intent(this, ResultActivity.class);
            i.putExtra("resultatTest", Parcels.wrap(personalitatFinal));
            i.putExtra("resultatList", Parcels.wrap(percentatges));
            i.putExtra("resultatTotal", Parcels.wrap(total));
            startActivity(i);
        }
    }

    /**
     * Gives one point to each type in the chosen option by linear search through
     * array_personalitats, comparing enum constants with ==. The search for a type stops at its
     * first match. A type listed twice in one option would score twice, and a type with no counter
     * is skipped. Example: an option of Creative and Carefree raises the counters at indices 4 and
     * 3 by one each.
     */
    private void sumaPunts(Personalitat.Tipos_personalitats[] opcio)
    {
        for(Personalitat.Tipos_personalitats t : opcio)
        {
            boolean trobat = false;
            int i = 0;
            while(!trobat && array_personalitats.length > i)
            {
                if(t == array_personalitats[i].getNom())
                {
                    trobat = true;
                    array_personalitats[i].plusCount();
                }
                i++;
            }
        }
    }

    /**
     * Called from onAdLoaded; the isLoaded check lets show run only on an ad that reports it has
     * finished loading.
     */
    private void showInterstitial()
    {
        if (MainActivity.mInterstitialAd.isLoaded())
        {
            MainActivity.mInterstitialAd.show();
        }
    }
}
