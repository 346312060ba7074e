// Small replacement for the expanding-collection library's card data (the library is not served
// here): what a card shows.
package com.ramotion.expandingcollection;

import java.util.List;

public interface ECCardData<T> {
    int getMainBackgroundResource();

    int getHeadBackgroundResource();

    List<T> getListItems();
}
