/*
 * Shows the introduction screen, with custom asset fonts applied to its title and description text
 * views.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.branerix.advanced_test_rorscharch.R;

public class IntroductionActivity extends AppCompatActivity {
    private TextView titol;
    private TextView descripcio1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction_layout);
        titol = findViewById(R.id.titol);
        descripcio1 = findViewById(R.id.descripcio1);

        // The typefaces are loaded from the app's assets folder by relative path on every creation
        // of the activity. The title and the description each get a different face.
        Typeface type1 = Typeface.createFromAsset(getAssets(), "font/Arizonia-Regular.ttf");
        titol.setTypeface(type1);
        Typeface type2 = Typeface.createFromAsset(getAssets(), "font/cac_champagne.ttf");
        descripcio1.setTypeface(type2);
    }
}
