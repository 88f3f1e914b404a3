// Stand-in for the maker's SDK class.
package mobile.xinhuamm.model.ui;

public class ServiceResult {
}
