// Stand-in: maker's SDK.
package mobile.xinhuamm.model.ui;

public class ServiceResult {
}
