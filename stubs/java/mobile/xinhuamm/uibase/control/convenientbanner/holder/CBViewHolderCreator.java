// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
