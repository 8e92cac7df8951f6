// Stand-in for R8's q6.a_2 = kotlin.jvm.functions.Function0.
package q6;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
