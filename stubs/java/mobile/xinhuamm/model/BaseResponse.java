// Stand-in: maker's SDK.
package mobile.xinhuamm.model;

import java.io.*;

public class BaseResponse implements Serializable {
    public int Status;
    public String Message;

    public boolean isSuccessful() {
        return Status > 0;
    }
}
