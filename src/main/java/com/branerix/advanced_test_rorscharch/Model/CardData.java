/*
 * Holds what one card of the pager shows: a title, two background drawable resource ids and the
 * comments for its list, all set through plain setters. Three getters implement
 * ECCardData<Comment>. The title has no getter in that interface, so code must cast to CardData to
 * read it, as ValoracioActivity does.
 */
package com.branerix.advanced_test_rorscharch.Model;

import com.ramotion.expandingcollection.ECCardData;

import java.util.List;

/**
 * A personality card: its backgrounds, its title and the comments listed under it.
 */
public class CardData implements ECCardData<Comment> {
    String headTitle;
    int headBackgroundResource;
    int mainBackgroundResource;
    List<Comment> listItems;

    /**
     * Obtenir el títol de la targeta
     *
     * @return
     */
    public String getHeadTitle() {
        return headTitle;
    }

    public void setHeadTitle(String headTitle) {
        this.headTitle = headTitle;
    }

    @Override
    public int getHeadBackgroundResource() {
        return headBackgroundResource;
    }

    public void setHeadBackgroundResource(int headBackgroundResource) {
        this.headBackgroundResource = headBackgroundResource;
    }

    @Override
    public int getMainBackgroundResource() {
        return mainBackgroundResource;
    }

    public void setMainBackgroundResource(int mainBackgroundResource) {
        this.mainBackgroundResource = mainBackgroundResource;
    }

    @Override
    public List<Comment> getListItems() {
        // Returns the stored list itself, not a copy, or null until setListItems runs.
        // ValoracioActivity loops over it, so a card left without items would throw
        // NullPointerException there.
        return listItems;
    }

    public void setListItems(List<Comment> listItems) {
        this.listItems = listItems;
    }
}
