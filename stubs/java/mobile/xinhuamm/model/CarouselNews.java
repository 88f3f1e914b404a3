// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model;

import java.io.*;

public class CarouselNews implements Serializable {
    public long Id;
    public String Title, ImgUrl, LinkUrl, VideoUrl;
    public int Likes, Hates;
    public boolean haveRead;
}
