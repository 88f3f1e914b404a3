// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.ui;

import java.io.Serializable;
import java.util.List;

public class DepResult implements Serializable {
    public long Id;
    public String Title;
    public List<DepResult> SubDepData;
}
