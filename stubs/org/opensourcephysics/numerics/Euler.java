/* Stand-in for the physics library's Euler solver (the library is not served by any registry). */
package org.opensourcephysics.numerics;

/**
 * The explicit Euler method: state += stepSize * rate(state).
 */
public class Euler implements ODESolver {
  private final ODE ode;
  private double stepSize;

  /**
   * Constructor.
   *
   * @param ode the ODE whose own state array this solver advances
   */
  public Euler(ODE ode) {
    this.ode = ode;
  }

  /**
   * Sets the step size.
   *
   * @param stepSize the step size
   */
  public void setStepSize(double stepSize) {
    this.stepSize = stepSize;
  }

  /**
   * Advances the ODE's state by one explicit Euler step.
   *
   * @return the step taken
   */
  public double step() {
    double[] state = ode.getState();
    double[] rate = new double[state.length];
    ode.getRate(state, rate);
    for(int i = 0; i<state.length; i++) {
      state[i] += stepSize*rate[i];
    }
    return stepSize;
  }
}
