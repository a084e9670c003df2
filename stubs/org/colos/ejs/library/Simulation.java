/* Stand-in for the runtime library's simulation engine (the library is not served by any registry). */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.Timer;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * Runs a model: a Swing timer steps it and refreshes its view at the frame rate, and the actions play,
 * pause, step, reset and end it.
 */
public abstract class Simulation {
  private AbstractModel model;
  private View view;
  private JFrame description;
  private boolean autoplay = false, underEjs = false, loopEnabled = true;
  private int stepsPerDisplay = 1;
  private final Timer timer = new Timer(100, new ActionListener() {
    public void actionPerformed(ActionEvent event) {
      if(loopEnabled) {
        for(int i = 0; i<stepsPerDisplay; i++) {
          model.step();
        }
        update();
      }
    }
  });

  /**
   * Sets the model.
   *
   * @param model the model
   */
  public void setModel(AbstractModel model) {
    this.model = model;
  }

  /**
   * Gets the model.
   *
   * @return the model
   */
  public AbstractModel getModel() {
    return model;
  }

  /**
   * Sets the view, sets its texts, and makes closing its main window end the program, unless in applet
   * mode or under EJS.
   *
   * @param view the view
   */
  public void setView(View view) {
    this.view = view;
    setViewLocale();
    if(!OSPRuntime.appletMode && !underEjs) {
      ((JFrame) view.getElement(getMainWindow()).getObject()).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    }
  }

  /**
   * Gets the view.
   *
   * @return the view
   */
  public View getView() {
    return view;
  }

  /**
   * Sets the frame rate.
   *
   * @param fps frames per second
   */
  public void setFPS(int fps) {
    timer.setDelay(1000/fps);
  }

  /**
   * Sets the model steps of each frame.
   *
   * @param steps the steps
   */
  public void setStepsPerDisplay(int steps) {
    stepsPerDisplay = steps;
  }

  /**
   * Sets whether a reset starts playing.
   *
   * @param autoplay whether to play
   */
  public void setAutoplay(boolean autoplay) {
    this.autoplay = autoplay;
  }

  /**
   * Starts playing.
   */
  public void play() {
    timer.start();
  }

  /**
   * Pauses.
   */
  public void pause() {
    timer.stop();
  }

  /**
   * Tells whether the simulation plays.
   *
   * @return true while playing
   */
  public boolean isPlaying() {
    return timer.isRunning();
  }

  /**
   * Steps the model once, then updates.
   */
  public void step() {
    model.step();
    update();
  }

  /**
   * Pauses, resets and initializes the model, then plays if autoplay is on.
   */
  public void reset() {
    pause();
    model.reset();
    initialize();
    if(autoplay) {
      play();
    }
  }

  /**
   * Initializes the model, then updates.
   */
  public void initialize() {
    model.initialize();
    update();
  }

  /**
   * Updates the model, then its view.
   */
  public void update() {
    model.update();
    view.update();
  }

  /**
   * Makes the timer skip frames.
   */
  public void disableLoop() {
    loopEnabled = false;
  }

  /**
   * Lets the timer run frames again.
   */
  public void enableLoop() {
    loopEnabled = true;
  }

  /**
   * Pauses, closes the windows and the description, and frees the model's memory.
   */
  public void onExit() {
    pause();
    for(Object name : getWindowsList()) {
      ((Window) view.getElement((String) name).getObject()).dispose();
    }
    if(description!=null) {
      description.dispose();
    }
    model._freeMemory();
  }

  /**
   * Processes the command-line arguments: this engine defines no options.
   *
   * @param args the arguments
   */
  public void processArguments(String[] args) {
  }

  /**
   * Sets the component near which the description window is placed.
   *
   * @param component the component, or null for the screen's centre
   */
  public void setParentComponent(Component component) {
    if(description!=null) {
      description.setLocationRelativeTo(component);
    }
  }

  /**
   * Starts the simulation in its host: updates, then plays if autoplay is on.
   */
  public void initEmersion() {
    update();
    if(autoplay) {
      play();
    }
  }

  /**
   * Opens a window showing an HTML description page.
   *
   * @param title the window's title
   * @param path the page's resource path
   */
  public void addDescriptionPage(String title, String path) {
    JEditorPane page = new JEditorPane();
    page.setEditable(false);
    try {
      page.setPage(ResourceLoader.getResource(path));
    } catch(IOException ex) {
      page.setText(path+": "+ex);
    }
    description = new JFrame(title);
    description.add(new JScrollPane(page));
    description.setSize(400, 400);
    description.setLocationRelativeTo(null);
    description.setVisible(true);
  }

  /**
   * Translates a text: no translations ship.
   *
   * @param key the key
   * @param defaultValue the text
   * @return the text
   */
  public String translateString(String key, String defaultValue) {
    return defaultValue;
  }

  /**
   * Sets the view's texts: the base has none of its own.
   */
  protected void setViewLocale() {
  }

  /**
   * Sets whether the program runs under EJS.
   *
   * @param underEjs whether under EJS
   */
  public void setUnderEjs(boolean underEjs) {
    this.underEjs = underEjs;
  }

  /**
   * Adds the code base as a search path for resources.
   *
   * @param codebase the code base, or null
   */
  public void setCodebase(URL codebase) {
    if(codebase!=null) {
      ResourceLoader.addSearchPath(codebase.toString());
    }
  }

  /**
   * Adds the library's folder as a search path for resources.
   *
   * @param path the folder
   */
  public static void setPathToLibrary(String path) {
    ResourceLoader.addSearchPath(path);
  }

  /**
   * Gets the names of the view's windows.
   *
   * @return the names
   */
  public abstract ArrayList getWindowsList();

  /**
   * Gets the name of the main window.
   *
   * @return the name
   */
  public abstract String getMainWindow();
}
