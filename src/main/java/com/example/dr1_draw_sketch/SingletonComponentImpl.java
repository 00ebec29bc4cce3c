package com.example.dr1_draw_sketch;

/**
 * Holds the application component and one provider built once, when the object is constructed.
 */
public final class SingletonComponentImpl implements d7.a, h7.a, h7.f, j7.a {
  public final SingletonComponentImpl selfComponent = this;

  public final ApplicationComponentImpl applicationComponent;

  /**
   * Public and not final, so it can be replaced after construction.
   */
  public t7.a componentBuilderProvider;

  /**
   * The application component is stored before initialize runs, so the provider set up there sees
   * it already assigned.
   */
  public SingletonComponentImpl(ApplicationComponentImpl applicationComponent) {
    this.applicationComponent = applicationComponent;
    initialize();
  }

  private void initialize() {
    this.componentBuilderProvider = dagger.internal.a.a(new ComponentBuilderProvider());
  }
}
