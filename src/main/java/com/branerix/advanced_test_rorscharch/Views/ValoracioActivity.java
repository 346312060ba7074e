/*
 * Shows a paged set of personality cards. onCreate loads the layout, finds the pager and gives it
 * an adapter over the ExampleDataset list. For each page, the adapter calls instantiateCard, which
 * puts a large, white, centred title in the card's head and lists the texts of the card's comments
 * below it.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.branerix.advanced_test_rorscharch.Model.CardData;
import com.branerix.advanced_test_rorscharch.Model.Comment;
import com.branerix.advanced_test_rorscharch.R;
import com.ramotion.expandingcollection.ECCardData;
import com.ramotion.expandingcollection.ECPagerView;
import com.ramotion.expandingcollection.ECPagerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the twelve personality cards of ExampleDataset, one page each.
 */
public class ValoracioActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.valoracio_layout);

        ECPagerView ecPagerView = findViewById(R.id.ec_pager_element);
        // The dataset list is built once, when the adapter is created. Cards are built with this
        // activity as their context.
        ecPagerView.setPagerViewAdapter(new ECPagerViewAdapter(this, new ExampleDataset(this).getDataset()) {
            @Override
            public void instantiateCard(LayoutInflater inflaterService, ViewGroup head, ListView list, ECCardData data) {
                // Assumes every dataset entry is a CardData; any other ECCardData would throw
                // ClassCastException here.
                CardData cardData = (CardData) data;

                TextView titol = new TextView(ValoracioActivity.this);
                titol.setText(cardData.getHeadTitle());
                // 32 sp, the default unit of setTextSize(float).
                titol.setTextSize(32);
                titol.setTextColor(Color.WHITE);
                titol.setGravity(Gravity.CENTER);
                head.addView(titol);

                // The comments are turned into strings because ArrayAdapter with
                // simple_list_item_1 shows each item's toString, and Comment does not override
                // toString.
                List<String> comments = new ArrayList<>();
                for (Comment comment : cardData.getListItems()) {
                    comments.add(comment.getText());
                }
                list.setAdapter(new ArrayAdapter<>(ValoracioActivity.this, android.R.layout.simple_list_item_1, comments));
            }
        });
    }
}
