/* Stand-in for the runtime library's view base class (the library is not served by any registry). */
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

/**
 * A model's view: its elements, each registered under a name.
 */
public abstract class View {
  private final Map<String, ControlElement> elements = new HashMap<String, ControlElement>();

  /**
   * Registers an object as an element.
   *
   * @param name the element's name
   * @param object the object
   * @return the object
   */
  protected <T> T add(String name, T object) {
    elements.put(name, new ControlElement(object));
    return object;
  }

  /**
   * Gets an element.
   *
   * @param name the element's name
   * @return the element registered under that name, or null
   */
  public ControlElement getElement(String name) {
    return elements.get(name);
  }

  /**
   * Shows the model's current values.
   */
  public abstract void update();
}
