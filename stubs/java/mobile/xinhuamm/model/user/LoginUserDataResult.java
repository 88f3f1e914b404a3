// Stand-in: maker's SDK.
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.*;

public class LoginUserDataResult extends BaseResponse {
    public LoginUserData Data;

    public static class LoginUserData {
        public long Id;
        public String Mobile;
    }
}
