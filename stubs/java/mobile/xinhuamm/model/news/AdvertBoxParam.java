// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.news;

public class AdvertBoxParam {
    public SuspendParam SuspendBox, PopupBox;
}
