package com.branerix.advanced_test_rorscharch.Model;

/**
 * One line of text shown in the list of a personality card.
 */
public class Comment {
    String text;

    public Comment(String text) {
        this.text = text;
    }

    /**
     * Obtenir el text del comentari
     *
     * @return
     */
    public String getText() {
        return text;
    }
}
