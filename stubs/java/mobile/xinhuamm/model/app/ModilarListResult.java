// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.app;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;
import mobile.xinhuamm.model.CarouselNews;

public class ModilarListResult extends BaseResponse {
    public ModilarData Data;

    public static class ModilarData {
        public List<CarouselNews> Modilars;
    }
}
