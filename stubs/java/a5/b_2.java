// Stand-in for R8's a5.b_2 = dagger.internal.LazyClassKeyMap: a map keyed by class, built from class names.
package a5;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class b_2 extends AbstractMap<Class<?>, Object> {
    private final Map<Class<?>, Object> delegate;

    @SuppressWarnings("unchecked")
    public b_2(Map map) {
        delegate = dagger.internal.LazyClassKeyMap.of((Map<String, Object>) map);
    }

    @Override
    public Object get(Object key) {
        return delegate.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return delegate.containsKey(key);
    }

    @Override
    public Set<Entry<Class<?>, Object>> entrySet() {
        return delegate.entrySet();
    }
}
