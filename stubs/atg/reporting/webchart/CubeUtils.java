// Stand-in for the chart engine's cube utilities: beans generated from the dimensions of a cube.
package atg.reporting.webchart;

import atg.md.Cube;
import atg.md.Dimension;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Helpers over cubes. */
public class CubeUtils {
  /**
   * One new bean of the class named for each dimension of the cube, in order, its properties
   * name, index and members set where the class has them.
   */
  public List<Object> generateBeans(Cube pCube, String pBeanClassName) throws ChartException {
    if (pCube == null) throw new ChartException("No cube");
    List<Object> beans = new ArrayList<>();
    try {
      Class<?> beanClass = Class.forName(pBeanClassName, true, Thread.currentThread().getContextClassLoader());
      PropertyDescriptor[] properties = Introspector.getBeanInfo(beanClass).getPropertyDescriptors();
      for (Dimension dimension : pCube.getDimensions()) {
        Object bean = beanClass.getDeclaredConstructor().newInstance();
        for (PropertyDescriptor property : properties) {
          Method setter = property.getWriteMethod();
          if (setter == null) continue;
          switch (property.getName()) {
            case "name": setter.invoke(bean, dimension.getName()); break;
            case "index": setter.invoke(bean, dimension.getIndex()); break;
            case "members": setter.invoke(bean, dimension.getMembers()); break;
            default: break;
          }
        }
        beans.add(bean);
      }
    } catch (Exception exc) {
      throw new ChartException("Cannot generate beans of " + pBeanClassName, exc);
    }
    return beans;
  }
}
