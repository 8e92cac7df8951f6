// Stand-in for R8's a5.c_2 = dagger.internal.Provider (javax.inject.Provider): get().
package a5;

public interface c_2 extends dagger.internal.Provider<Object> {
}
