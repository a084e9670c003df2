/* Stand-in for the physics library's resource loader (the library is not served by any registry). */
package org.opensourcephysics.tools;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds resources: on the class path first, then under each search path, which is a class-path folder
 * or a URL such as an applet's code base.
 */
public class ResourceLoader {
  private static final List<String> searchPaths = new ArrayList<String>();

  /**
   * Adds a search path.
   *
   * @param path a class-path folder or a URL, ending with a slash
   */
  public static void addSearchPath(String path) {
    if(path!=null && !searchPaths.contains(path)) {
      searchPaths.add(path);
    }
  }

  /**
   * Finds a resource.
   *
   * @param name the resource's name, with or without a leading slash
   * @return its URL, or null where it is nowhere
   */
  public static URL getResource(String name) {
    ClassLoader loader = ResourceLoader.class.getClassLoader();
    String plain = name.startsWith("/") ? name.substring(1) : name;
    URL url = loader.getResource(plain);
    for(int i = 0; url==null && i<searchPaths.size(); i++) {
      String path = searchPaths.get(i)+plain;
      try {
        url = new URL(path);
        url.openStream().close();
      } catch(MalformedURLException ex) {
        url = loader.getResource(path);
      } catch(IOException ex) {
        url = null;
      }
    }
    return url;
  }
}
