/*
 * Builds the simulation engine for the hard-disk gas model. The constructor links the model to a
 * new view, sets the frame rate and then resets, leaving autoplay off. It then adds the HTML
 * description page. The other methods name the two windows, with the particle frame as the main
 * one, and apply translated titles, sizes, tooltips and images to the view's elements.
 */
package users.davidson.wochristian.newton_law.HardDiskGas_1;

/**
 * This is a simulation engine. 
 */
class HardDiskGasSimulation extends org.colos.ejs.library.Simulation {
  /**
   * Constructor
   */
  public HardDiskGasSimulation(HardDiskGas _model, String _inputName, java.awt.Frame _parentFrame, java.net.URL _codeBase, boolean initLater) {
    // determine if under EJS
    try {
      // Runs as under EJS only when the osp_ejs system property is exactly "true"; an exception
      // while reading it counts as not under EJS.
      setUnderEjs("true".equals(System.getProperty("osp_ejs")));
    } catch(Exception ex) {
      setUnderEjs(false);
    }
    setCodebase(_codeBase); // needed for multimedia
    setModel(_model);
    // The model's fields are set here, so that HardDiskGas can read the view back through
    // getView() once this constructor returns.
    _model._simulation = this;
    _model._view = new HardDiskGasView(this,_inputName,_parentFrame);
    setView(_model._view);
    // At 10 frames per second with one step per display, each frame advances the model by one
    // solver step of dt.
    setFPS(10);
    setStepsPerDisplay(1);
    // Both branches turn autoplay off and call reset; only the order of the two calls differs
    // between them.
    if(initLater) {
      setAutoplay(false);
      reset();
    } else {
      reset();
      setAutoplay(false);
    }
  addDescriptionPage("Hard Disk Gas","users/davidson/wochristian/newton_law/HardDiskGas/disk_gas.html");
  }

  /**
  * Gets the list of available windows
  * <BR> To be overridden by the programmer. Do NOT call directly.
  */
  public java.util.ArrayList getWindowsList()  {
     // These names match the frame elements configured in setViewLocale.
     java.util.ArrayList list = new java.util.ArrayList();
     list.add("particleFrame");
     list.add("histogramFrame");
     return list;
  }

    public String getMainWindow() { return "particleFrame"; }

  /**
   * Sets the locale of the view.
   * To be overridden by the programmer. Do NOT call directly.
   */
  protected void setViewLocale() {
    getView().getElement("particleFrame")
      .setProperty("title",translateString("View.particleFrame.title","Hard Disk Gas"))
      .setProperty("size",translateString("View.particleFrame.size","367,363"));
    getView().getElement("drawingPanel");
    getView().getElement("box");
    getView().getElement("particles");
    getView().getElement("controlPanel");
    getView().getElement("buttonPanel");
    getView().getElement("startStop")
      .setProperty("tooltip",translateString("View.startStop.tooltip","Start and stop the simulation."))
      .setProperty("imageOn",translateString("View.startStop.imageOn","/org/opensourcephysics/resources/controls/images/play.gif"))
      .setProperty("imageOff",translateString("View.startStop.imageOff","/org/opensourcephysics/resources/controls/images/pause.gif"));
    getView().getElement("step")
      .setProperty("image",translateString("View.step.image","/org/opensourcephysics/resources/controls/images/step.gif"))
      .setProperty("tooltip",translateString("View.step.tooltip","Advance the simulation."));
    getView().getElement("reset")
      .setProperty("image",translateString("View.reset.image","/org/opensourcephysics/resources/controls/images/reset.gif"))
      .setProperty("tooltip",translateString("View.reset.tooltip","Reset the simulation."));
    getView().getElement("accumulateBox")
      .setProperty("text",translateString("View.accumulateBox.text","Accumulate Data"));
    getView().getElement("histogramFrame")
      .setProperty("title",translateString("View.histogramFrame.title","histogramFrame"))
      .setProperty("size",translateString("View.histogramFrame.size","362,314"));
    getView().getElement("histogramPanel")
      .setProperty("titleY",translateString("View.histogramPanel.titleY","Probability"));
    getView().getElement("speedHistogram");
    // Called last, after this method has set the element properties above.
    super.setViewLocale();
  }


} // End of class HardDiskGasSimulation
