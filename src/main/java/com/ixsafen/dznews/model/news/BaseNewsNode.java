/*
 * Wraps a CarouselNews together with the local like and dislike flags that the news list toggles.
 */
package com.ixsafen.dznews.model.news;

import mobile.xinhuamm.model.*;

public class BaseNewsNode {
    public CarouselNews data;
    public boolean isPraise, isHate;

    public BaseNewsNode(CarouselNews data) {
        this.data = data;
    }
}
