// Stand-in: maker's SDK.
package mobile.xinhuamm.datamanager;

import mobile.xinhuamm.model.*;
import mobile.xinhuamm.model.user.*;

public class GlobalCache {
    public String AccessId, AccessKey, UploadBucket, UploadRoot, AppColor;
    public long AppId;
    public int IsLocal, IsSearch, IsUser;
    public CarouselNews TemplateSearch, TemplateUser, TemplateLocal;
    private LoginUserDataResult mUserData = new LoginUserDataResult();

    public LoginUserDataResult getUserData() {
        return mUserData;
    }

    public void setUserData(LoginUserDataResult userData) {
        mUserData = userData;
    }
}
