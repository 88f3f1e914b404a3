// Stand-in: maker's SDK.
package mobile.xinhuamm.model.ui;

import java.io.*;
import java.util.*;

public class DepResult implements Serializable {
    public long Id;
    public String Title;
    public List<DepResult> SubDepData;
}
