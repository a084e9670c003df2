/* Stand-in for the physics library's ODE interface (the library is not served by any registry). */
package org.opensourcephysics.numerics;

/**
 * A system of first-order differential equations whose state a solver advances in place.
 */
public interface ODE {
  /**
   * Gets the state array that the solvers advance.
   *
   * @return the state
   */
  double[] getState();

  /**
   * Computes the rate of change of each state variable.
   *
   * @param state the state
   * @param rate the array that receives the rates
   */
  void getRate(double[] state, double[] rate);
}
