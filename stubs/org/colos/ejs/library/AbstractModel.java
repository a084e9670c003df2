/* Stand-in for the runtime library's model base class (the library is not served by any registry). */
package org.colos.ejs.library;

import org.colos.ejs.library.external.ExternalApp;

/**
 * A model: the hooks that its simulation calls, and the actions that hand on to the simulation.
 */
public abstract class AbstractModel {
  public String[] __theArguments = null;
  public LauncherApplet __theApplet = null;
  public ExternalApp _external = new ExternalApp();

  /**
   * Gets the view of this model.
   *
   * @return the view
   */
  public abstract View getView();

  /**
   * Gets the simulation of this model.
   *
   * @return the simulation
   */
  public abstract Simulation getSimulation();

  /**
   * Sets the model's variables to their starting values.
   */
  public abstract void reset();

  /**
   * Initializes the model after a reset.
   */
  public abstract void initialize();

  /**
   * Steps the model.
   */
  public abstract void step();

  /**
   * Applies the model's constraints after a change.
   */
  public abstract void update();

  /**
   * Frees the model's heavy arrays.
   */
  public abstract void _freeMemory();

  /**
   * Plays the simulation.
   */
  public void _play() {
    getSimulation().play();
  }

  /**
   * Pauses the simulation.
   */
  public void _pause() {
    getSimulation().pause();
  }

  /**
   * Steps the simulation once.
   */
  public void _step() {
    getSimulation().step();
  }

  /**
   * Resets the simulation.
   */
  public void _reset() {
    getSimulation().reset();
  }

  /**
   * Initializes the simulation.
   */
  public void _initialize() {
    getSimulation().initialize();
  }

  /**
   * Ends the simulation.
   */
  public void _onExit() {
    getSimulation().onExit();
  }
}
