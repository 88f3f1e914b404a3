// Stand-in for the maker's SDK class.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

public enum RecyclerMode {
    TOP, BOTH
}
