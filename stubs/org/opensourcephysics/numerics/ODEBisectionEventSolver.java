/* Stand-in for the physics library's event solver (the library is not served by any registry). */
package org.opensourcephysics.numerics;

import java.util.ArrayList;
import java.util.List;

/**
 * Steps an ODE with an inner solver and locates each state event in the step by bisection: the state is
 * left where the event's value lies strictly within its tolerance of zero, the event acts there, and the
 * step goes on from the state that the action left.
 */
public class ODEBisectionEventSolver {
  private static final int MAX_HALVINGS = 60;
  private final ODE ode;
  private final ODESolver solver;
  private final List<StateEvent> events = new ArrayList<StateEvent>();
  private double stepSize;

  /**
   * Constructor.
   *
   * @param ode the ODE
   * @param solverClass the class of the inner solver, with a constructor that takes the ODE
   */
  public ODEBisectionEventSolver(ODE ode, Class solverClass) {
    this.ode = ode;
    try {
      solver = (ODESolver) solverClass.getConstructor(ODE.class).newInstance(ode);
    } catch(Exception ex) {
      throw new IllegalArgumentException("No solver of class "+solverClass, ex);
    }
  }

  /**
   * Adds an event to locate.
   *
   * @param event the event
   */
  public void addEvent(StateEvent event) {
    events.add(event);
  }

  /**
   * Initializes the solver.
   *
   * @param stepSize the step size
   */
  public void initialize(double stepSize) {
    this.stepSize = stepSize;
  }

  /**
   * Gets the requested step size.
   *
   * @return the step size
   */
  public double getStepSize() {
    return stepSize;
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
   * Advances the ODE's own state array by one step, acting at each event on the way.
   *
   * @return the time advanced: less than the step size where an action ended the step
   */
  public double step() {
    double[] state = ode.getState();
    double left = stepSize;
    while(left>0) {
      double[] start = state.clone();
      double h = 0;
      StateEvent event = passed(state);
      if(event==null) {
        h = advance(start, left);
        event = passed(state);
        if(event==null) {
          return stepSize;
        }
        double low = 0, high = left, value = event.evaluate(state);
        for(int i = 0; i<MAX_HALVINGS && Math.abs(value)>=event.getTolerance(); i++) {
          if(value<0) {
            high = h;
          } else {
            low = h;
          }
          h = advance(start, (low+high)/2);
          value = event.evaluate(state);
        }
      }
      left -= h;
      if(event.action()) {
        return stepSize-left;
      }
    }
    return stepSize;
  }

  /**
   * Puts the state back at a saved copy, then steps it.
   *
   * @param start the saved state
   * @param h the step
   * @return the step
   */
  private double advance(double[] start, double h) {
    System.arraycopy(start, 0, ode.getState(), 0, start.length);
    solver.setStepSize(h);
    return solver.step();
  }

  /**
   * Finds the first event whose value is at or below minus its tolerance.
   *
   * @param state the state
   * @return the event, or null
   */
  private StateEvent passed(double[] state) {
    for(StateEvent event : events) {
      if(event.evaluate(state)<=-event.getTolerance()) {
        return event;
      }
    }
    return null;
  }
}
