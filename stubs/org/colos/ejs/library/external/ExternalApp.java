/* Stand-in for the runtime library's link to an external application (not served by any registry). */
package org.colos.ejs.library.external;

/**
 * An external application that a model may drive; none is connected here.
 */
public class ExternalApp {
  /**
   * Tells the external application that the initial conditions changed: nothing to tell here.
   */
  public void resetIC() {
  }
}
