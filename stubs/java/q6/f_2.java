// Stand-in for R8's q6.f_2 = kotlin.jvm.functions.Function3.
package q6;

public interface f_2 extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
}
