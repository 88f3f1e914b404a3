// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.ui;

import java.util.List;

import mobile.xinhuamm.model.BaseResponse;

public class DepResultList extends BaseResponse {
    public List<DepResult> Data;
}
