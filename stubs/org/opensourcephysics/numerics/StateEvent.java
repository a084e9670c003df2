/* Stand-in for the physics library's StateEvent interface (the library is not served by any registry). */
package org.opensourcephysics.numerics;

/**
 * An event that happens where its value, a function of the state, crosses zero from above.
 */
public interface StateEvent {
  /**
   * Gets the tolerance within which the value counts as zero.
   *
   * @return the tolerance
   */
  double getTolerance();

  /**
   * Evaluates the event at a state.
   *
   * @param state the state
   * @return the value: at or below minus the tolerance, the event has passed
   */
  double evaluate(double[] state);

  /**
   * Acts at the event.
   *
   * @return true to end the solver's step here
   */
  boolean action();
}
