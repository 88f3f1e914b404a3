// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.wrapper;

import mobile.xinhuamm.model.*;

public class NavigationItemWrapper {
    private CarouselNews mData;

    public NavigationItemWrapper(CarouselNews data) {
        mData = data;
    }

    public CarouselNews getData() {
        return mData;
    }
}
