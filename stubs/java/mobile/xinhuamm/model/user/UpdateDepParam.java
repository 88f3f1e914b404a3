// Stand-in: maker's SDK.
package mobile.xinhuamm.model.user;

public class UpdateDepParam {
    public String Title, DepContent, ClassId, ImageFile, UserName, UserPhone;
    public long DepId, FieldId, UserId;
}
