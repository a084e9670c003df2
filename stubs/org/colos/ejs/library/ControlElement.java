/* Stand-in for the runtime library's view element (the library is not served by any registry). */
package org.colos.ejs.library;

import java.awt.Component;
import java.awt.Frame;
import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import org.opensourcephysics.display.PlottingPanel;
import org.opensourcephysics.tools.ResourceLoader;

/**
 * An element of a view: an object whose properties can be set by name.
 */
public class ControlElement {
  private final Object object;

  /**
   * Constructor.
   *
   * @param object the object
   */
  public ControlElement(Object object) {
    this.object = object;
  }

  /**
   * Gets the element's object.
   *
   * @return the object
   */
  public Object getObject() {
    return object;
  }

  /**
   * Sets a property: title, size ("w,h"), tooltip, image, imageOn, imageOff, text or titleY.
   *
   * @param name the property
   * @param value its value
   * @return this element
   */
  public ControlElement setProperty(String name, String value) {
    switch(name) {
      case "title": ((Frame) object).setTitle(value); break;
      case "size":
        String[] size = value.split(",");
        ((Component) object).setSize(Integer.parseInt(size[0].trim()), Integer.parseInt(size[1].trim()));
        break;
      case "tooltip": ((JComponent) object).setToolTipText(value); break;
      case "image":
      case "imageOn": ((AbstractButton) object).setIcon(new ImageIcon(ResourceLoader.getResource(value))); break;
      case "imageOff": ((AbstractButton) object).setSelectedIcon(new ImageIcon(ResourceLoader.getResource(value))); break;
      case "text": ((AbstractButton) object).setText(value); break;
      case "titleY": ((PlottingPanel) object).setTitleY(value); break;
      default: break;
    }
    return this;
  }
}
