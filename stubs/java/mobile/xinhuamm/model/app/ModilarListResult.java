// Stand-in: maker's SDK.
package mobile.xinhuamm.model.app;

import java.util.*;

import mobile.xinhuamm.model.*;

public class ModilarListResult extends BaseResponse {
    public ModilarData Data;

    public static class ModilarData {
        public List<CarouselNews> Modilars;
    }
}
