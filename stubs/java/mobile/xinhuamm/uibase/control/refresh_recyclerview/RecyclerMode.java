// Stand-in: maker's SDK.
package mobile.xinhuamm.uibase.control.refresh_recyclerview;

public enum RecyclerMode {
    TOP, BOTH
}
