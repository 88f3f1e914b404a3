// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.user;

import mobile.xinhuamm.model.*;

public class CaptchaResult extends BaseResponse {
}
