// Stand-in for R8's q6.c_2 = kotlin.jvm.functions.Function1.
package q6;

public interface c_2 extends kotlin.jvm.functions.Function1<Object, Object> {
}
