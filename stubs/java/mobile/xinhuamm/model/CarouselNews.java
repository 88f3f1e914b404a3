// Stand-in: maker's SDK.
package mobile.xinhuamm.model;

import java.io.*;

public class CarouselNews implements Serializable {
    public long Id;
    public String Title, ImgUrl, LinkUrl, VideoUrl;
    public int Likes, Hates;
    public boolean haveRead;
}
