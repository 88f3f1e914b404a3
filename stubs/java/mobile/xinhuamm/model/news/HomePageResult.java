// Stand-in: maker's SDK.
package mobile.xinhuamm.model.news;

import java.util.*;

import mobile.xinhuamm.model.*;

public class HomePageResult extends BaseResponse {
    public HomePageData Data;

    public static class HomePageData {
        public List<CarouselNews> Focus, News;
        public AdvertBoxParam Advert;
        public String TipsImg;
    }
}
