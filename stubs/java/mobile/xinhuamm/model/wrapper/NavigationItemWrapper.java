// Stand-in: maker's SDK.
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
