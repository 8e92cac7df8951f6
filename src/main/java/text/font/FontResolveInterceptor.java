package text.font;

public interface FontResolveInterceptor {
    boolean INITIALIZED = initialize();

    // Loads the interceptor defaults when this interface is initialized.
    static boolean initialize() {
        InterceptorDefaults defaults = InterceptorDefaults.instance;
        return true;
    }

    /**
     * Leaves the weight unchanged by default; Obstacle overrides this to apply its adjustment.
     */
    default FontWeight intercept(FontWeight fontWeight) {
        return fontWeight;
    }
}
