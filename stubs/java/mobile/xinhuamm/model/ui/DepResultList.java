// Stand-in: maker's SDK.
package mobile.xinhuamm.model.ui;

import java.util.*;

import mobile.xinhuamm.model.*;

public class DepResultList extends BaseResponse {
    public List<DepResult> Data;
}
