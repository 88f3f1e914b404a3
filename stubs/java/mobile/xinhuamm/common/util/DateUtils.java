// Stand-in: maker's SDK.
package mobile.xinhuamm.common.util;

import java.text.*;
import java.util.*;

public class DateUtils {
    public static String getDateTady() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }
}
