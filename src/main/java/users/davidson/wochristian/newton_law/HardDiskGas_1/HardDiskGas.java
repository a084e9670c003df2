package users.davidson.wochristian.newton_law.HardDiskGas_1;

import java.awt.Frame;
import java.net.URL;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JDialog;
import javax.swing.JFrame;

import org.colos.ejs.library.AbstractModel;
import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Simulation;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * This is an Easy Java Simulations model.
 */
public class HardDiskGas extends AbstractModel {
  public HardDiskGasSimulation _simulation = null;
  public HardDiskGasView _view = null;
  public HardDiskGas _model = this;

  /**
   * Gets the path to the EJS XML file for this model.
   *
   * @return the path
   */
  public static String _getEjsModel() {
    return "users/davidson/wochristian/newton_law/HardDiskGas.xml";
  }

  /**
   * Gets the paths to the resources for this model.
   *
   * @return the paths
   */
  public static Set<String> _getEjsResources() {
   Set<String> paths = new HashSet<String>();
    paths.add("users/davidson/wochristian/newton_law/HardDiskGas/disk_gas.html");
    // The set keeps a single copy of a repeated path.
    paths.add("users/davidson/wochristian/newton_law/HardDiskGas/disk_gas.html");
    paths.add("users/davidson/wochristian/newton_law/HardDiskGas/disk_speeds.jpg");
   return paths;
  }

  /**
   * Main method to run this program.
   *
   * @param args command line arguments
   */
  public static void main(String[] args) {
    // Force Java Look and Feel
    OSPRuntime.javaLookAndFeel = true;
    JFrame.setDefaultLookAndFeelDecorated(true);
    JDialog.setDefaultLookAndFeelDecorated(true);
    // Add this code folder to resource loader
    ResourceLoader.addSearchPath("users/davidson/wochristian/newton_law/"); // search path for resources
    // Determine if running under EJS (the osp_ejs property is set)
    boolean underEJS = false;
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("C:/ejs/Ejs/bin/");
        underEJS = true;
      }
    } catch(Exception ex) {
      underEJS = false;
    }
    if (!underEJS) {
      Simulation.setPathToLibrary("C:/ejs/Ejs/bin/"); // for running locally
    }
    new HardDiskGas(args);
  }

  /**
   * Constructor.
   */
  public HardDiskGas() {
    // Builds and initializes at once, with no view parent and no arguments.
    this(null, null, null, null, null, false);
  }

  /**
   * Constructor.
   *
   * @param args command line arguments
   */
  public HardDiskGas(String[] args) {
    this(null, null, null, null, args, true);
  }

  public HardDiskGas(String inputName, Frame parent, URL codebase, LauncherApplet applet, String[] args, boolean initializeLater) {
    __theArguments = args;
    __theApplet = applet;
    // replace comma by dot as decimal separator for internationalization
    java.text.NumberFormat number = java.text.NumberFormat.getInstance();
    // Forces '.' as the decimal separator in number formats.
    if(number instanceof java.text.DecimalFormat) {
      java.text.DecimalFormatSymbols symbols = ((java.text.DecimalFormat)number).getDecimalFormatSymbols();
      symbols.setDecimalSeparator('.');
      ((java.text.DecimalFormat)number).setDecimalFormatSymbols(symbols);
    }
    // create the simulation and view
    _simulation = new HardDiskGasSimulation(this, inputName, parent, codebase, initializeLater);
    _view = (HardDiskGasView) _simulation.getView();
    // process the command line arguments
    _simulation.processArguments(args);
  }

  /**
   * Gets the view of this model.
   *
   * @return the view
   */
  public org.colos.ejs.library.View getView() { return _view; }

  /**
   * Gets the simulation of this model. 
   *
   * @return the simulation
   */
  public org.colos.ejs.library.Simulation getSimulation() { return _simulation; }

  /**
   * Resets the solvers of this model. 
   * To be overridden by the programmer. Do NOT call directly.
   */
  public void _resetSolvers() {
    // Loads the current x, y and t into the solver. Without this it would keep the zeros set at
    // reset.
    _ODEi_evolution1.resetSolver(); // Notify the solver in case initial conditions are changed
    _external.resetIC();
  }

/** Executes external commands upon initialization 
* @return an empty string
*/
public String _externalInitCommand(String theCommand) {
  return "";
}
  
  /**
   * This method is invoked from the simulation (or its view) when the user changes the value of
   * some variables in the view or when a variable value changes within the simulation (if allowed in the model).
   * This model does nothing here.
   */
  public synchronized void _externalSetValues(boolean changedByTheView, org.colos.ejs.library.external.ExternalApp htmlFrame) {
  }

  /**
   * This method is invoked from the view before sending values to the simulation (and its model).
   * This model does nothing here.
   */
  public synchronized void _externalGetValues(boolean readByTheView, org.colos.ejs.library.external.ExternalApp htmlFrame) {
  }

  /** 
* n
 * number of disks
 * @field public
 */
public int n = 30;

/** 
* x
 * x-coordinates of the disks
 */
public double[] x;

/** 
* y
 * y-coordinates of the disks
 */
public double[] y;

/** 
* vx
 * x-velocities of the disks
 */
public double[] vx;

/** 
* vy
 * y-velocities of the disks
 */
public double[] vy;

/** 
* t
 * time
 */
public double t = 0;

/** 
* dt
 * @field public
 */
public double dt = 0.05;

/** 
* TOLERANCE
 * @field public
 */
public double TOLERANCE = 0.001;

/** 
* accumulateData
 * to accumulate data
 * @field public
 */
public boolean accumulateData = false;

/** 
* diameter
 * diameter of a disk
 * @field public
 */
public double diameter = 0.1;

/** 
* cellSize
 * @field public
 */
public double cellSize = 1;

/** 
* collision1
 * index of the first disk in a collision
 */
public int collision1 = 0;

/** 
* collision2
 * index of the second disk in a collision
 */
public int collision2 = 0;

/** 
* speed
 * of the disks
 */
public double[] speed;


  // Implementation of evolution
  private _ODE_evolution1 _ODEi_evolution1;
  /**
   * Integrates disk positions for the event solver. The state is laid out as [x[0..n-1],
   * y[0..n-1], t], the rates are [vx, vy, 1], and one collision event runs on an Euler stepper.
   */
  private class _ODE_evolution1 implements org.opensourcephysics.numerics.ODE {
    private org.opensourcephysics.numerics.ODEBisectionEventSolver __solver = null;
    private double[] __state = null; // includes the independent var
    private double[] _x, _y; // implicit arrays
    private double _t;

    _ODE_evolution1() {
      initArrays();    // set up the arrays
      resetSolver();   // calls __solver.initialize(model.dt)
    }

    // Prepare arrays
    private void initArrays() {
      // One slot per x, one per y, plus time. For example, 30 disks need 61 entries.
      __state = new double[1 + x.length + y.length];
      _x = new double[x.length];
      _y = new double[y.length];
    }

    // Check if the size of the arrays changed
    private boolean arraysChanged() {
      if (x.length != _x.length) return true;
      if (y.length != _y.length) return true;
      return false;
    }

    // Resets the state of the solver
    void resetSolver() {
      // Rebuild the buffers if x or y were reallocated with a new length, so the copy loops below
      // stay in bounds.
      if (arraysChanged()) { initArrays(); }
      int i = 0;
      for(int j = 0, n = x.length; j<n; j++) { __state[i++] = x[j]; }
      for(int j = 0, n = y.length; j<n; j++) { __state[i++] = y[j]; }
      __state[i++] = t;
      // A fresh solver is built on every reset, so the collision event must be added again each
      // time.
      __solver = new org.opensourcephysics.numerics.ODEBisectionEventSolver (this,org.opensourcephysics.numerics.Euler.class);
      __solver.addEvent(new _ODE_evolution1_Event1());
      __solver.initialize(dt);
    }

    // Steps the solver
    void step() {
      if (arraysChanged()) { resetSolver();  }
      // Picks up a dt changed by the user without needing a reset.
      if(dt!=__solver.getStepSize()) {
        __solver.setStepSize(dt);
      }
      // Copy x, y and t in before every step, because update() wraps positions into the cell
      // between steps and the solver must start from the wrapped values.
      int i = 0;
      for(int j = 0, n = x.length; j<n; j++) { __state[i++] = x[j]; }
      for(int j = 0, n = y.length; j<n; j++) { __state[i++] = y[j]; }
      __state[i++] = t;
      __solver.step();
      i = 0;
      // Copy the result back so the view and the constraints see the new positions.
      for(int j = 0, n = x.length; j<n; j++) { x[j] = __state[i++]; }
      for(int j = 0, n = y.length; j<n; j++) { y[j] = __state[i++]; }
      t = __state[i++];
    }

    // Returns the state of the solver
    public double[] getState() { return __state; }

    // Returns the "rate" equations for use by the solver
    public void getRate(double[] _state_, double[] _rate_) {
      int i = 0;
      for(int j = 0, n = x.length; j<n; j++) { _x[j] = _state_[i++]; }
      for(int j = 0, n = y.length; j<n; j++) { _y[j] = _state_[i++]; }
      _t = _state_[i++];
      i = 0;
      for(int j = 0, n = x.length; j<n; j++) { _rate_[i++] = _ODE_evolution1_1(j,_x,_y,_t); }
      for(int j = 0, n = y.length; j<n; j++) { _rate_[i++] = _ODE_evolution1_2(j,_x,_y,_t); }
      // Time advances at rate 1.
      _rate_[i++] = 1;
    }

   /**
    * Method for implicit equation x
    */
   private double _ODE_evolution1_1(int i,double[] _x, double[] _y, double _t) { return vx[i]; }

   /**
    * Method for implicit equation y
    */
   private double _ODE_evolution1_2(int i,double[] _x, double[] _y, double _t) { return vy[i]; }

    // Event detection classes
    private class _ODE_evolution1_Event1 implements org.opensourcephysics.numerics.StateEvent {
      public String toString() {
        return "collision";
      }

      public double getTolerance() {
        return TOLERANCE;
      }

      public double evaluate(double[] _state_) {
        // state
        int i = 0;
        for(int j = 0, n = x.length; j<n; j++) { _x[j] = _state_[i++]; }
        for(int j = 0, n = y.length; j<n; j++) { _y[j] = _state_[i++]; }
        _t = _state_[i++];
        return userEvaluate(_x,_y,_t);
      }

      public double userEvaluate(double[] _x, double[] _y, double _t) {
// Start at TOLERANCE, so only a pair whose squared-gap measure falls below it can be chosen. The
// smallest such value wins.
double distance=TOLERANCE;//similar to the smallest possible value computable withing the defined numerical tolerance
  for(int i=0; i<n;i++){
    // Each unordered pair is checked once. The bound n must equal the array lengths.
    for(int j=i+1;j<n;j++){//the collision event occurs when two disks are getting closer 
			double dx=separation(_x[j]-_x[i],cellSize);
			double dy=separation(_y[j]-_y[i],cellSize);
      // Squared centre distance minus diameter squared is negative when disks overlap. For
      // example, with a diameter of 0.1 and centres 0.09 apart: 0.0081 - 0.01 = -0.0019.
      double relativeDistance=dx*dx+dy*dy-diameter*diameter;
      if(relativeDistance<distance){
        // A negative dot product of separation and relative velocity means the pair is
        // approaching. Receding pairs are skipped, so a pair that has just bounced is not picked
        // again while still overlapping.
        if (dx*(vx[j]-vx[i])+dy*(vy[j]-vy[i])<0){//approaching
          // action() relies on these indices from the last evaluation.
          collision1=i;
          collision2=j;
          distance=relativeDistance;
        }
      }
    }
  }
  	return distance;
      }

      public boolean action() {
        //state
        int i = 0;
        // Take positions and time at the located event instant.
        for(int j = 0, n = x.length; j<n; j++) { x[j] = __state[i++]; }
        for(int j = 0, n = y.length; j<n; j++) { y[j] = __state[i++]; }
        t = __state[i++];
//calculate center of mass velocity
  double vxCommon=(vx[collision2]+vx[collision1])/2;
  double vyCommon=(vy[collision2]+vy[collision1])/2;
  //transform velocities into collision frame
  vx[collision1]-=vxCommon;
  vy[collision1]-=vyCommon;
  vx[collision2]-=vxCommon;
  vy[collision2]-=vyCommon;
   //calculate normal vector
  double nx=separation(x[collision2]-x[collision1],cellSize);
  double ny=separation(y[collision2]-y[collision1],cellSize);
  double norm=Math.sqrt(nx*nx+ny*ny);
  nx/=norm;
  ny/=norm;
  //normal momentum in collision frame before collision, reflected
  double p1n=(nx*vx[collision1]+ny*vy[collision1]);
  vx[collision1]-=2*p1n*nx;
  vy[collision1]-=2*p1n*ny;
  double p2n=(nx*vx[collision2]+ny*vy[collision2]);
  vx[collision2]-=2*p2n*nx;
  vy[collision2]-=2*p2n*ny;
  //transform velocities back to inertial frame
  vx[collision1]+=vxCommon;
  vy[collision1]+=vyCommon;
  vx[collision2]+=vxCommon;
  vy[collision2]+=vyCommon;
      	// update the state
        i = 0;
        // Push the changed positions and time back into the solver state.
        for(int j = 0, n = x.length; j<n; j++) { __state[i++] = x[j]; }
        for(int j = 0, n = y.length; j<n; j++) { __state[i++] = y[j]; }
        __state[i++] = t;
        return false;
      }
    }
  }

  /**
   * Constraints.
   */
  public void _constraints1() {
// Runs after each step: wrap positions, then recompute speeds for the histogram.
periodicBoundary();
  for(int i=0; i<n;i++){
  speed[i]=Math.sqrt(vx[i]*vx[i]+vy[i]*vy[i]);//speed
  }
  // When not accumulating, the histogram is cleared every update so it shows only current speeds.
  if(!accumulateData)_view.speedHistogram.clear();//select histogram window for information about accumulated data
    }

  /**
   * periodicBoundary
   */
  public void periodicBoundary() {
	for(int i=0; i<n;i++){
  x[i]=position(x[i],cellSize);
  y[i]=position(y[i],cellSize);
}
  	}

  /**
   * position
   * @param __position_x
   * @param __position_maxX
   */
  public double position(double __position_x, double __position_maxX) {
    // Wraps into [0, maxX). For example, -0.2 becomes 0.8 and 1.3 becomes 0.3 with maxX = 1. A
    // negative exact multiple such as -1.0 maps to maxX itself.
    return (__position_x<0) ? __position_x%__position_maxX+__position_maxX :  __position_x%__position_maxX;
  }
  
  /**
   * separation
   * @param __separation_dx
   * @param __separation_maxX
   */
  public double separation(double __separation_dx, double __separation_maxX) {
    // Minimum-image offset in [-maxX/2, maxX/2). For example, dx = 0.9 with maxX = 1 gives
    // floor(1.4) = 1, so the result is -0.1.
    return __separation_dx-__separation_maxX*Math.floor(__separation_dx/__separation_maxX+0.5);
  }

///////////////////////////////////////////////////////////////////////
// Support methods for the simulation thread
///////////////////////////////////////////////////////////////////////


  /* wrapper methods to handle html button actions */
 /**
  * Method for on action of startStop.
  * To be overridden by the programmer. Do NOT call directly.
  */
  public void _method_for_startStop_actionOn() {_simulation.disableLoop();_play();_simulation.enableLoop();};

 /**
  * Method for off action of startStop.
  * To be overridden by the programmer. Do NOT call directly.
  */
  public void _method_for_startStop_actionOff() {_simulation.disableLoop();_pause();_simulation.enableLoop();};

 /**
  * Method for action of step.
  * To be overridden by the programmer. Do NOT call directly.
  */
  public void _method_for_step_action() {_simulation.disableLoop();_step();_simulation.enableLoop();};

 /**
  * Method for action of reset.
  * To be overridden by the programmer. Do NOT call directly.
  */
  public void _method_for_reset_action() {_simulation.disableLoop();_reset();_simulation.enableLoop();};


  // Methods called by the simulation thread (for the thread synchronization)

  /**
   * Resets this model. 
   * To be overridden by the programmer. Do NOT call directly.
   */
   public synchronized void reset() {        
    // All arrays are sized by n, so n must be set first.
    n = 30;
    x = new double[n];
    for(int i = 0; i<x.length; i++) x[i] = 0.0;
    y = new double[n];
    for(int i = 0; i<y.length; i++) y[i] = 0.0;
    vx = new double[n];
    for(int i = 0; i<vx.length; i++) vx[i] = 0.0;
    vy = new double[n];
    for(int i = 0; i<vy.length; i++) vy[i] = 0.0;
    t = 0;
    dt = 0.05;
    TOLERANCE = 0.001;
    accumulateData = false;
    diameter = 0.1;
    cellSize = 1;
    collision1 = 0;
    collision2 = 0;
    speed = new double[n];
    for(int i = 0; i<speed.length; i++) speed[i] = 0.0;
    // Create the solver last, because its constructor reads x, y and dt.
    _ODEi_evolution1 = new _ODE_evolution1(); // Create the solver
  }

  /**
   * Initializes this model after the view has been created. 
   * To be overridden by the programmer. Do NOT call directly.
   */
   public synchronized void initialize() {        
    // Placement must come before _resetSolvers() so the solver starts from the placed disks.
    _initialization1();
    _resetSolvers ();
  }

  /**
   * Steps this model. 
   * To be overridden by the programmer. Do NOT call directly.
   */
   public synchronized void step() {        
    _ODEi_evolution1.step();
  }

  /**
   * Updates this model. 
   * To be overridden by the programmer. Do NOT call directly.
   */
   public synchronized void update() {        
    _constraints1();
  }

  // Model Initialization methods

  /**
   * initialization
   */
  public void _initialization1() {
// Lays disks on a grid with spacing 1.5 diameters (0.15). A row holds x = 0.1 … 0.85, six disks,
// so 30 disks fill 5 rows up to y = 0.7. The spacing exceeds the diameter, so there is no initial
// overlap.
double xInit=diameter;
double yInit=diameter;
for(int i=0;i<n;i++){
	x[i]=xInit;
	y[i]=yInit;
	// Random direction with unit speed, since sin² + cos² = 1.
	double angle=Math.random()*(2*Math.PI);
	vx[i]=Math.sin(angle);
	vy[i]=Math.cos(angle);
	xInit+=diameter*1.5;
  	// Start a new row once the next disk would cross the cell edge.
  	if(xInit+diameter>cellSize){
   	 	xInit=diameter;
   	 	yInit+=diameter*1.5;
  		}
	}
  }

  /**
   * Method that frees memory of heavy arrays. 
   * To be overridden by the programmer. Do NOT call directly.
   */
  public void _freeMemory() {
    x = null;
    y = null;
    vx = null;
    vy = null;
    speed = null;
    _ODEi_evolution1 = null;
    java.lang.System.gc(); // recycle
  }
}
