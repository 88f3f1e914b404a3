// Stand-in: maker's SDK.
package mobile.xinhuamm.model.news;

public class AdvertBoxParam {
    public SuspendParam SuspendBox, PopupBox;
}
