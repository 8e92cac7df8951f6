package ui.edge;

import plugins.SpendAuthViewModel;

import steps.StepFound;
import steps.StepStop;

public abstract class EdgeEffectRegistry {

  /**
   * volatile so that a write on one thread is seen by readers on other threads.
   */
  public static volatile StepStop overscrollRenderer;

  // Registers a factory under its key when the class is loaded.
  static {
    StepFound plugin = StepFound.INSTANCE;

    keys.Obstacle providerKey = util.Obstacle.key();

    SpendAuthViewModel delegate = new SpendAuthViewModel(3);

    factories.Obstacle factory = new factories.Obstacle(delegate, 13);

    // Runs once, on the first load of this class.
    plugin.registry.register(providerKey, factory);
  }
}
