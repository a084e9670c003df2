/* Stand-in for the runtime library's applet base class (the library is not served by any registry). */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

/**
 * An applet that starts a model and can take one of its view's windows into itself.
 */
public abstract class LauncherApplet extends JApplet {
  public AbstractModel _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /**
   * Gets the frame that holds this applet.
   *
   * @return the frame, or null
   */
  public Frame getParentFrame() {
    Window window = SwingUtilities.getWindowAncestor(this);
    return window instanceof Frame ? (Frame) window : null;
  }

  /**
   * Moves a window's content into this applet and hides the window.
   *
   * @param view the view
   * @param name the name of the window's element
   * @return the content
   */
  public Component captureWindow(View view, String name) {
    JFrame frame = (JFrame) view.getElement(name).getObject();
    Container content = frame.getContentPane();
    frame.setVisible(false);
    setContentPane(content);
    return content;
  }

  /**
   * Gets the main component of this applet.
   *
   * @return the component
   */
  public abstract Component _getMainComponent();

  /**
   * Resets the model.
   */
  public abstract void _reset();

  /**
   * Initializes the model.
   */
  public abstract void _initialize();
}
