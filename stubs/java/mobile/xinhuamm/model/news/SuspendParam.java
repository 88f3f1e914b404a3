// Stand-in: maker's SDK.
package mobile.xinhuamm.model.news;

public class SuspendParam {
    public long Id;
    public int IsClose;
    public String LinkUrl, Title, ImgUrl, Remark;
    public long IsShare;
}
