// Stand-in for the maker's SDK class.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

// TOP: pull down only; BOTH: pull down and load more
public enum RecyclerMode {
    TOP, BOTH
}
