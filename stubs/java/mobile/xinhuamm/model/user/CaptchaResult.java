// Stand-in: maker's SDK.
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.*;

public class CaptchaResult extends BaseResponse {
}
