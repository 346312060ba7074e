/*
 * Shows the result of a personality test. onCreate reads Parceler-wrapped extras from the
 * launching intent, shows the chosen Personalitat's image and name, and writes one "percentage +
 * label" line per trait from a map keyed by string resource ids. onClick reuses the stored
 * personality to share its image and a text message through a chooser. The back key returns to
 * MainActivity rather than to the previous screen.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.branerix.advanced_test_rorscharch.Model.Personalitat;
import com.branerix.advanced_test_rorscharch.R;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;

import org.parceler.Parcels;

/**
 * Registers itself as the click listener of the share image, so onClick handles only that view.
 */
public class ResultActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Twelve trait labels, each filled once in onCreate from the percentage map, plus headline and
     * section titles.
     */
    private TextView nom_personalitat, titol, anxious, emotional, shy, active, carefree, dominant, adventurous, egocentrism, creative, impulsive, impersonal, insurgent, titol_estadistiques;
    private ImageView img, compartirView;

    /**
     * Set in onCreate from the intent and read again by onClick, so a share tap depends on
     * onCreate having unwrapped it.
     */
    private Personalitat personalityFinal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        nom_personalitat = findViewById(R.id.text_resultat_final);
        titol = findViewById(R.id.text_resultat_final_titol);
        // Headline views get one asset font and the statistics views another, which gives the two
        // blocks different styles.
        Typeface type1 = Typeface.createFromAsset(getAssets(), "font/blackjack.otf");
        nom_personalitat.setTypeface(type1);
        titol.setTypeface(type1);

        img = findViewById(R.id.img_resultat_final);

        //Estadistiques
        titol_estadistiques = findViewById(R.id.puntuacio_final_stadistics);
        anxious = findViewById(R.id.puntuacio_final_anxious);
        emotional = findViewById(R.id.puntuacio_final_emotional);
        shy = findViewById(R.id.puntuacio_final_shy);
        active = findViewById(R.id.puntuacio_final_active);
        carefree = findViewById(R.id.puntuacio_final_carefree);
        dominant = findViewById(R.id.puntuacio_final_dominant);
        adventurous = findViewById(R.id.puntuacio_final_adventurous);
        egocentrism = findViewById(R.id.puntuacio_final_egocentrism);
        creative = findViewById(R.id.puntuacio_final_creative);
        impulsive = findViewById(R.id.puntuacio_final_impulsive);
        impersonal = findViewById(R.id.puntuacio_final_impersonal);
        insurgent = findViewById(R.id.puntuacio_final_insurgent);
        Typeface type = Typeface.createFromAsset(getAssets(), "font/Arizonia-Regular.ttf");
        anxious.setTypeface(type);
        emotional.setTypeface(type);
        shy.setTypeface(type);
        active.setTypeface(type);
        carefree.setTypeface(type);
        dominant.setTypeface(type);
        adventurous.setTypeface(type);
        egocentrism.setTypeface(type);
        creative.setTypeface(type);
        impulsive.setTypeface(type);
        impersonal.setTypeface(type);
        insurgent.setTypeface(type);
        titol_estadistiques.setTypeface(type);

        // The extras must have been wrapped with Parcels by the caller under these exact keys,
        // otherwise unwrap cannot rebuild the objects.
        personalityFinal = Parcels.unwrap(getIntent().getParcelableExtra("resultatTest"));
        HashMap<Integer, Integer> percentatges = Parcels.unwrap(getIntent().getParcelableExtra("resultatList"));
        // The unwrapped value is unboxed to int here, outside the try, so a missing
        // "resultatTotal" extra fails before any text is set.
        int puntuacioFinal = Parcels.unwrap(getIntent().getParcelableExtra("resultatTotal"));


        compartirView = findViewById(R.id.image_compartir);
        compartirView.setOnClickListener(this);

        // reset() rewinds the animation so the fade starts from its first frame each time the
        // screen is created.
        Animation transparentar = AnimationUtils.loadAnimation(this, R.anim.transparentar);
        transparentar.reset();
        img.startAnimation(transparentar);

        // Any failure in this block, such as a null personality or map, stops filling the
        // remaining labels; lines already set keep their text, and the error is only printed.
        try {
            img.setImageResource(personalityFinal.getImg());

            // The name's string resource id is resolved through getResources(), so the shown name
            // follows the device language.
            int resultatId = personalityFinal.getNom().getIdString();
            String stringResult = getResources().getString(resultatId);

            nom_personalitat.setText(stringResult);

            // The same resource id is both the map key and the label text, so each trait's
            // percentage must be stored under its getIdString() value; a missing key makes %d
            // print "null", for example "null% Anxious".
            anxious.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Anxious.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Anxious.getIdString())));
            adventurous.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Adventurous.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Adventurous.getIdString())));
            active.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Active.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Active.getIdString())));
            carefree.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Carefree.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Carefree.getIdString())));
            creative.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Creative.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Creative.getIdString())));
            emotional.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Emotional.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Emotional.getIdString())));
            egocentrism.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Egocentrism.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Egocentrism.getIdString())));
            impersonal.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Impersonal.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Impersonal.getIdString())));
            impulsive.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Impulsive.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Impulsive.getIdString())));
            insurgent.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Insurgent.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Insurgent.getIdString())));
            dominant.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Dominant.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Dominant.getIdString())));
            shy.setText(String.format("%d%% %s", percentatges.get(Personalitat.Tipos_personalitats.Shy.getIdString()), getResources().getString(Personalitat.Tipos_personalitats.Shy.getIdString())));

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View v) {

        // Decodes the drawable behind the personality's image id into a bitmap each time the share
        // view is tapped.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(),
                personalityFinal.getImg());

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        // The message uses the string form of getNom(), not the localized name shown on screen,
        // followed by the share phrase and the app name.
        shareIntent.putExtra(Intent.EXTRA_TEXT, personalityFinal.getNom() + " " + getString(R.string.compartir_frase) + " " + getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=com.branerix.advanced_test_rorscharch");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // Inserting into MediaStore gives other apps a content path they can read. Every tap adds
        // a new entry to the device gallery. When the insert is refused (no storage permission) the
        // path is null and only the text is shared.
        String path = MediaStore.Images.Media.insertImage(getBaseContext().getContentResolver(), bitmap, "Title", null);
        if (path != null) {
            Uri imageUri = Uri.parse(path);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
        }
        // The chooser lets the user pick the target app each time, even when a default handler
        // exists.
        startActivity(Intent.createChooser(shareIntent, "Select"));

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //Boton de volver
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // If MainActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP removes the
            // activities stacked above it, and finish() closes this one, so the back key cannot
            // reopen the result.
            Intent intent = new Intent(getBaseContext(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            // Returning true consumes the key, so the default back handling does not run as well.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
