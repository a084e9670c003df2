package users.davidson.wochristian.newton_law.HardDiskGas_1;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;

/**
 * This is an Easy Java Simulations model.
 */
public class HardDiskGasApplet extends LauncherApplet {
  private Component mainComponent = null;

  // Activate applet mode of OSP
  static {
    // Runs before any instance exists, so the library is in applet mode from the first use.
    OSPRuntime.appletMode = true;
  }

  public HardDiskGasApplet() { }

  /**
   * Initializes this applet.
   */
  public void init() {
    super.init();
    // Add this code folder to resource loader
    org.opensourcephysics.tools.ResourceLoader.addSearchPath(getCodeBase()+"users/davidson/wochristian/newton_law/"); // search path for resources
    // Path to the library
    org.colos.ejs.library.Simulation.setPathToLibrary(getCodeBase()+"_library");
    // Check if there is a Frame parent
    if(this.getParentFrame()!=null && this.getParentFrame() instanceof Frame) {
        _model = new HardDiskGas("particleFrame", this.getParentFrame(), getCodeBase(), this, null, true);
        _simulation = _model.getSimulation();
        _view = _model.getView();
        mainComponent = this.captureWindow(_model.getView(),"particleFrame");
    } else {
        _model = new HardDiskGas(null, null, getCodeBase(), this, null, true);
        _simulation = _model.getSimulation();
        _view = _model.getView();
    }
    // May receive null when no window was captured.
    _simulation.setParentComponent(mainComponent);
    _simulation.initEmersion();
  }

  /**
   * Gets the main component of this applet.
   * <BR> To be overridden by the programmer. Do NOT call directly.
   *
   * @return the main component
   */
  public java.awt.Component _getMainComponent() { return mainComponent; }

  /**
   * Resets this model
   * <BR> To be overridden by the programmer. Do NOT call directly.
   */
  public void _reset() {
    _model._reset();
  }

  /**
   * Initializes this model
   * <BR> To be overridden by the programmer. Do NOT call directly.
   */
  public void _initialize() {
    _model._initialize();
  }

  /**
   * Executes on stop
   * <BR> To be overridden by the programmer. Do NOT call directly.
   */
  public void stop() {
    _model._onExit();
  }
}
