// Stand-in for the maker's SDK class.
package mobile.xinhuamm.uibase.control.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
