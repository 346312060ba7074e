/*
 * Builds the list of twelve personality cards for the expanding-card view. One card is built per
 * personality, using the matching drawable for both backgrounds, the localized title string and a
 * single Comment holding the localized description. Every string is resolved once through the
 * Context given to the constructor, so the text follows that context's locale at construction
 * time. getDataset shuffles the list in place and hands out the stored list itself, so callers and
 * later calls all see the same reordered list.
 */
package com.branerix.advanced_test_rorscharch.Views;

import android.content.Context;

import com.branerix.advanced_test_rorscharch.Model.CardData;
import com.branerix.advanced_test_rorscharch.Model.Comment;
import com.branerix.advanced_test_rorscharch.R;
import com.ramotion.expandingcollection.ECCardData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * class that encapsulates the personality cards dataset
 */
public class ExampleDataset {

    /**
     * This initial list is discarded, because the constructor always replaces it.
     */
    private List<ECCardData> dataset = new ArrayList<>();


    /**
     * Dataset with personality data
     */
    public ExampleDataset(Context context) {
        // Capacity 12 matches the twelve blocks below, one for each Tipos_personalitats constant.
        // Insertion order is Anxious, Emotional, Shy, Active, Carefree, Dominant, Adventurous,
        // Egocentrism, Creative, Impulsive, Impersonal, Insurgent, which differs from the enum
        // order.
        dataset = new ArrayList<>(12);//Array amb tota la informació personalitats

        {

            // Each block has the same shape, and its braces keep the local list variable from
            // clashing with the next block. The item numbers count down, so item12 lands at index
            // 0 before any shuffle.
            CardData item12 = new CardData();

            item12.setMainBackgroundResource(R.drawable.nervous);
            item12.setHeadBackgroundResource(R.drawable.nervous);
            item12.setHeadTitle(context.getResources().getString(R.string.Anxious_title_name));

            // Each card's expandable body is a list with exactly one Comment, the description
            // text.
            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Anxious_title_description)));

            item12.setListItems(list);
            dataset.add(item12);
        }
        {

            // The Emotional card, index 1 before shuffling.
            CardData item11 = new CardData();

            item11.setMainBackgroundResource(R.drawable.emotional);
            item11.setHeadBackgroundResource(R.drawable.emotional);
            item11.setHeadTitle(context.getResources().getString(R.string.Emotional_title_name));

            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Emotional_title_description)));


            item11.setListItems(list);
            dataset.add(item11);
        }
        {


            // The Shy card, index 2.
            CardData item10 = new CardData();

            item10.setMainBackgroundResource(R.drawable.shy);
            item10.setHeadBackgroundResource(R.drawable.shy);
            item10.setHeadTitle(context.getResources().getString(R.string.Shy_title_name));

            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Shy_title_description)));

            item10.setListItems(list);
            dataset.add(item10);
        }
        {
            // The Active card, index 3.
            CardData item9 = new CardData();

            item9.setMainBackgroundResource(R.drawable.active);
            item9.setHeadBackgroundResource(R.drawable.active);
            item9.setHeadTitle(context.getResources().getString(R.string.Active_title_name));

            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Active_title_description)));


            item9.setListItems(list);
            dataset.add(item9);
        }

        {
            // The Carefree card, index 4.
            CardData item8 = new CardData();

            item8.setMainBackgroundResource(R.drawable.carefree);
            item8.setHeadBackgroundResource(R.drawable.carefree);
            item8.setHeadTitle(context.getResources().getString(R.string.Carefree_title_name));

            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Carefree_title_description)));


            item8.setListItems(list);
            dataset.add(item8);
        }

        {
            // The Dominant card, index 5.
            CardData item7 = new CardData();

            item7.setMainBackgroundResource(R.drawable.dominant);
            item7.setHeadBackgroundResource(R.drawable.dominant);
            item7.setHeadTitle(context.getResources().getString(R.string.Dominant_title_name));

            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Dominant_title_description)));

            item7.setListItems(list);
            dataset.add(item7);
        }

        {
            // The Adventurous card, index 6.
            CardData item6 = new CardData();

            item6.setMainBackgroundResource(R.drawable.adventurous);
            item6.setHeadBackgroundResource(R.drawable.adventurous);
            item6.setHeadTitle(context.getResources().getString(R.string.Adventurous_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Adventurous_title_description)));

            item6.setListItems(list);
            dataset.add(item6);
        }

        {
            // The Egocentrism title is paired with the self_love drawable; the Anxious card above
            // uses the nervous drawable the same way.
            CardData item5 = new CardData();

            item5.setMainBackgroundResource(R.drawable.self_love);
            item5.setHeadBackgroundResource(R.drawable.self_love);
            item5.setHeadTitle(context.getResources().getString(R.string.Egocentrism_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Egocentrism_title_description)));

            item5.setListItems(list);
            dataset.add(item5);
        }
        {
            // The Creative card, index 8.
            CardData item4 = new CardData();

            item4.setMainBackgroundResource(R.drawable.creative);
            item4.setHeadBackgroundResource(R.drawable.creative);
            item4.setHeadTitle(context.getResources().getString(R.string.Creative_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Creative_title_description)));

            item4.setListItems(list);
            dataset.add(item4);
        }
        {
            // The Impulsive card, index 9.
            CardData item3 = new CardData();

            item3.setMainBackgroundResource(R.drawable.impulsive);
            item3.setHeadBackgroundResource(R.drawable.impulsive);
            item3.setHeadTitle(context.getResources().getString(R.string.Impulsive_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Impulsive_title_description)));

            item3.setListItems(list);
            dataset.add(item3);
        }
        {
            // The Impersonal card, index 10.
            CardData item2 = new CardData();

            item2.setMainBackgroundResource(R.drawable.impersonal);
            item2.setHeadBackgroundResource(R.drawable.impersonal);
            item2.setHeadTitle(context.getResources().getString(R.string.Impersonal_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Impersonal_title_description)));

            item2.setListItems(list);
            dataset.add(item2);
        }
        {
            // The Insurgent card is added last, at index 11, so the list holds 12 entries.
            CardData item1 = new CardData();

            item1.setMainBackgroundResource(R.drawable.insurgent);
            item1.setHeadBackgroundResource(R.drawable.insurgent);
            item1.setHeadTitle(context.getResources().getString(R.string.Insurgent_title_name));


            List<Comment> list = new ArrayList<>();
            list.add(new Comment(context.getResources().getString(R.string.Insurgent_title_description)));

            item1.setListItems(list);
            dataset.add(item1);
        }


    }

    /**
     * Collections.shuffle reorders the stored list itself, so every call returns the same list in
     * a new random order. Earlier references held by callers see the reorder as well.
     */
    public List<ECCardData> getDataset() {
        Collections.shuffle(dataset);
        return dataset;
    }

}
