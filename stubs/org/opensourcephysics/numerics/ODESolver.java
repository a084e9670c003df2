/* Stand-in for the physics library's solver interface (the library is not served by any registry). */
package org.opensourcephysics.numerics;

/**
 * A solver that steps an ODE's state in place.
 */
public interface ODESolver {
  /**
   * Sets the step size.
   *
   * @param stepSize the step size
   */
  void setStepSize(double stepSize);

  /**
   * Advances the ODE's state by one step.
   *
   * @return the step taken
   */
  double step();
}
