// Stand-in for a class of the server maker's library, which is not served: only what this client uses.
package kz.evvanix.mybpm_util.model.etc;

public class GridPosition {
  public double x, y, cols, rows;
}
