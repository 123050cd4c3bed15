// Stand-in for the Lynx engine's prop dispatch (the engine is a renderer no registry serves): it
// finds the generated "<Class>$$PropsSetter" of an element UI or shadow node (the nearest one up
// the class chain) and hands it each changed prop.
package com.zenlafen.tasm.behavior.ui;

import com.zenlafen.tasm.behavior.StylesDiffMap;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.shadow.ShadowNodeSetter;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PropsUpdater {
  private static final Map<Class<?>, Object> SETTERS = new ConcurrentHashMap<>();

  private PropsUpdater() {
  }

  public static void updateProps(LynxBaseUI ui, StylesDiffMap props) {
    ui.initialize();
    LynxUISetter setter = (LynxUISetter) setterFor(ui.getClass());
    for (String name : props.keySet()) {
      setter.setProperty(ui, name, props);
    }
    ui.afterPropsUpdated(props);
    ui.onPropsUpdated();
  }

  public static void updateProps(ShadowNode node, StylesDiffMap props) {
    ShadowNodeSetter setter = (ShadowNodeSetter) setterFor(node.getClass());
    for (String name : props.keySet()) {
      setter.setProperty(node, name, props);
    }
  }

  private static Object setterFor(Class<?> type) {
    return SETTERS.computeIfAbsent(type, PropsUpdater::findSetter);
  }

  private static Object findSetter(Class<?> type) {
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      try {
        return Class.forName(c.getName() + "$$PropsSetter", true, c.getClassLoader())
            .getDeclaredConstructor()
            .newInstance();
      } catch (ClassNotFoundException e) {
        // no generated setter on this level: try the parent class
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException("Cannot create the props setter of " + c.getName(), e);
      }
    }
    throw new IllegalStateException("No props setter for " + type.getName());
  }
}
